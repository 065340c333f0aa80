/*
 * Shows the song found for a shared link as a dialog body with Play and Close buttons.
 * SongShareDialogContent reads the search result from HomeApiViewModel and passes it to
 * SharedItemView for display. It closes the dialog by setting HomeNavViewModel's song share dialog
 * to null. On an Error result it closes the dialog and shows a toast. When the content leaves
 * composition, it resets the search result to Empty.
 */
package com.zenmevo.zene.presenter.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.presenter.ui.LoadingStateBar
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel

/** The song of a shared link: play it, or close. Not found: a toast with fakeData, and it closes. */
@Composable
fun SongShareDialogContent(api: HomeApiViewModel, nav: HomeNavViewModel, fakeData: String) {
    // Any state other than Success gives a null song, so SharedItemView shows its loading bar.
    val song = (api.ytMusicSearch as? DataResponse.Success)?.item
    SharedItemView(song?.thumbnail, song?.name, song?.artists, R.string.play_song, {
        // Plays that single song from index 0, then closes the dialog.
        Utils.addAllPlayer(arrayOf(song), 0)
        nav.setSongShareDialog(null)
    }) {
        nav.setSongShareDialog(null)
    }

    // LaunchedEffect(Unit) runs once when the Error state first composes, so recomposition does
    // not repeat the toast.
    if (api.ytMusicSearch is DataResponse.Error) LaunchedEffect(Unit) {
        nav.setSongShareDialog(null)
        UiUtils.toast(fakeData)
    }

    // The next link starts from nothing rather than from this one's answer.
    DisposableEffect(Unit) { onDispose { api.ytMusicSearch = DataResponse.Empty } }
}

// A loading bar until name is known; Close is always there, as the dialog closes no other way.
@Composable
internal fun SharedItemView(
    image: String?, name: String?, desc: String?, play: Int, onPlay: () -> Unit, onClose: () -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null name means no result yet; the image, title and description wait until one
        // arrives.
        if (name == null) LoadingStateBar()
        else {
            AsyncImage(
                image, name, Modifier
                    .size(150.dp)
                    .clip(RoundedCornerShape(10.dp))
            )
            Spacer(Modifier.height(10.dp))
            TextSemiBold(name, Modifier.fillMaxWidth(), center = true, size = 18)
            // A null description shows as an empty line.
            TextThin(desc ?: "", Modifier.fillMaxWidth(), center = true)
        }
        Row(Modifier.fillMaxWidth(), Arrangement.End) {
            TextButton(onClose) { TextSemiBold(stringResource(R.string.close)) }
            // Play appears only once there is a named song to play.
            if (name != null) TextButton(onPlay) { TextSemiBold(stringResource(play)) }
        }
    }
}
