/*
 * Shows the selected My Music playlist's name through TextSemiBold, centred across the full width.
 * When nothing is selected or the name is null, the text is an empty string.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.viewmodel.HomeNavViewModel

@Composable
fun SelectedPlaylistItemName(homeViewModel: HomeNavViewModel) {
    TextSemiBold(
        text = homeViewModel.selectMyMusicPlaylists.value?.name ?: "",
        modifier = Modifier.fillMaxWidth(),
        center = true
    )
}
