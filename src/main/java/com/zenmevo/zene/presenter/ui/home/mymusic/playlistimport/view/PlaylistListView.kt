/*
 * Shows the importable playlists for one importer type as a horizontal row of selectable cards,
 * driven by the view model's playlist loading state. PlaylistListView reads that state and draws
 * nothing, an error message, a loading placeholder or the card row. Each card is drawn by
 * PlaylistImportItems, which gets only display data, a selected flag and a click callback. A click
 * goes back to the view model method for the active importer, and the highlight comes from
 * comparing each card's id with the view model's selected playlist.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.ImportPlaylistInfoData
import com.zenmevo.zene.domain.toSpotifyLiked
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport.PlaylistImportersType
import com.zenmevo.zene.presenter.ui.home.online.MostPlayedSongsLoading
import com.zenmevo.zene.viewmodel.PlaylistImportViewModel

@Composable
fun PlaylistListView(
    viewModel: PlaylistImportViewModel,
    type: PlaylistImportersType
) {
    // Binding the state to a local lets the Success branch read its item list through a smart
    // cast.
    when (val usersPlaylists = viewModel.usersPlaylists) {
        // The Empty state draws nothing at all, not even spacing.
        DataResponse.Empty -> {}
        is DataResponse.Error -> {
            Spacer(Modifier.height(50.dp))
            TextSemiBold(
                text = stringResource(R.string.error_loading_playlists),
                modifier = Modifier.fillMaxSize(),
                isCenter = true
            )
            Spacer(Modifier.height(50.dp))
        }

        DataResponse.Loading -> {
            // The shared most-played loading composable is reused as the placeholder while
            // playlists load.
            MostPlayedSongsLoading()
        }

        is DataResponse.Success -> {
            Spacer(Modifier.height(15.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Spacer(Modifier.width(7.dp))
                TextSemiBold(text = stringResource(R.string.playlists))
                // The weighted spacer takes up the rest of the row, so the title stays at the
                // start.
                Spacer(Modifier.weight(1f))
            }

            Spacer(Modifier.height(10.dp))

            LazyRow(modifier = Modifier.fillMaxWidth()) {
                // Matching 15dp spacers at both ends inset the first and last cards from the
                // screen edges.
                item { Spacer(Modifier.width(15.dp)) }

                if (type == PlaylistImportersType.SPOTIFY)
                    // Only for Spotify, a liked-songs card is built locally and put before the
                    // user's playlists.
                    item {
                        val data = toSpotifyLiked()
                        // This card is highlighted when the selected playlist id equals the
                        // literal liked_spotify.
                        PlaylistImportItems(
                            item = data,
                            isSelected = viewModel.selectedPlaylist?.id == "liked_spotify",
                            click = { viewModel.spotifyPlaylistTrack(toSpotifyLiked()) }
                        )
                    }

                // Highlighting is by id, so two items that share an id would both show as
                // selected.
                items(usersPlaylists.item) { data ->
                    PlaylistImportItems(
                        item = data,
                        isSelected = viewModel.selectedPlaylist?.id == data.id,
                        click = {
                            when (type) {
                                // The when covers each importer type, and each type loads tracks
                                // through its own view model method.
                                PlaylistImportersType.SPOTIFY -> viewModel.spotifyPlaylistTrack(data)
                                PlaylistImportersType.YOUTUBE_MUSIC -> viewModel.youtubeMusicPlaylistTracks(data)
                                PlaylistImportersType.APPLE_MUSIC -> viewModel.appleMusicPlaylistTracks(data)
                            }
                        }
                    )
                }

                item { Spacer(Modifier.width(15.dp)) }
            }
            Spacer(Modifier.height(25.dp))
        }
    }
}

@Composable
fun PlaylistImportItems(
    item: ImportPlaylistInfoData,
    isSelected: Boolean,
    click: () -> Unit
) {
    // Padding comes before clickable, so the outer 5dp gap is not part of the touch target. The
    // background comes after clip, so only the rounded shape is filled.
    Column(
        Modifier
            .padding(horizontal = 5.dp)
            .padding(top = 5.dp)
            .clickable { click() }
            .clip(RoundedCornerShape(12.dp))
            .background(if (isSelected) Color.Gray.copy(0.4f) else mainColor)
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = item.thumbnail, item.name,
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .size(100.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(10.dp))
        // A name longer than 15 characters is cut to its first 15 plus "...", so a 20-character
        // name shows as 18 characters. A null name shows as empty.
        TextSemiBold(
            text = (item.name.takeIf { (it?.length ?: 0) > 15 }
                ?.substring(0, 15)?.plus("...")) ?: (item.name ?: ""),
            fontSize = 14
        )

        // A null description drops both the text and its spacer. A non-null one over 10 characters
        // is cut to 10 plus "...".
        item.desc?.let {
            Spacer(Modifier.height(5.dp))
            TextThin(
                text = (it.takeIf { it.length > 10 }
                    ?.substring(0, 10)?.plus("...")) ?: it, fontSize = 13
            )
        }
        Spacer(Modifier.height(10.dp))
    }
}
