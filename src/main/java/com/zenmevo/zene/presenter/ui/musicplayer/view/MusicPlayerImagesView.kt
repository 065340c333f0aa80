/*
 * Draws the song-related photos section by branching on playerViewModel.musicImages. Loading draws
 * the header and ArtistPhotoAlbum with Utils.tempEmptyList and true, while Success draws them with
 * the real list and false; Error and Empty draw nothing.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.runtime.Composable
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.home.artists.ArtistPhotoAlbum
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.PlayerViewModel

@Composable
fun MusicPlayerImages(playerViewModel: PlayerViewModel) {
    when (val atomic = playerViewModel.musicImages) {
        is DataResponse.Error -> {}
        is DataResponse.Success -> {
            // A Success holding an empty list draws nothing, so the header never appears above an
            // empty album.
            if (atomic.item.isNotEmpty()) {
                TopInfoWithSeeMore(R.string.song_related_photos, null) {}
                ArtistPhotoAlbum(atomic.item, false)
            }
        }

        DataResponse.Empty -> {}
        DataResponse.Loading -> {
            TopInfoWithSeeMore(R.string.song_related_photos, null) {}
            ArtistPhotoAlbum(Utils.tempEmptyList, true)
        }
    }
}
