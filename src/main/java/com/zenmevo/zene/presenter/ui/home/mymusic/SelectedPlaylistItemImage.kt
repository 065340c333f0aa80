/*
 * Shows the selected My Music playlist's cover centred in a full-width row, as a square width dp
 * wide. If the selection has a thumbnail, Coil's AsyncImage loads it and crops it to fill. If
 * nothing is selected or the thumbnail is null, the bundled logo is shown instead.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.viewmodel.HomeNavViewModel

@Composable
fun SelectedPlaylistItemImage(homeViewModel: HomeNavViewModel, width: Double) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (homeViewModel.selectMyMusicPlaylists.value?.thumbnail != null) {
            AsyncImage(
                modifier = Modifier.size(width.dp),
                contentDescription = homeViewModel.selectMyMusicPlaylists.value?.name,
                model = homeViewModel.selectMyMusicPlaylists.value?.thumbnail,
                contentScale = ContentScale.Crop
            )
        } else {
            Image(
                painter = painterResource(id = R.mipmap.logo),
                contentDescription = "",
                modifier = Modifier.size(width.dp)
            )
        }
    }
}
