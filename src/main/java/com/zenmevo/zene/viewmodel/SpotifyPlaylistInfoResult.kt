/*
 * Publishes the fetched user playlists, converted with the SPOTIFY importer type, as Success in
 * usersPlaylists. It then passes toSpotifyLiked() to spotifyPlaylistTrack.
 */
package com.zenmevo.zene.viewmodel

import android.util.Log
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.spotify.playlist.SpotifyUserPlaylistResponse
import com.zenmevo.zene.domain.toPlaylistInfo
import com.zenmevo.zene.domain.toSpotifyLiked
import com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport.PlaylistImportersType

internal fun PlaylistImportViewModel.handleSpotifyPlaylistInfo(it: SpotifyUserPlaylistResponse) {
    Log.d("TAG", "spotifyPlaylistInfo:data ${it.items} ")

    // A null conversion becomes an empty list, so usersPlaylists still becomes Success.
    val l = (it.toPlaylistInfo(PlaylistImportersType.SPOTIFY) ?: emptyList())
    usersPlaylists = DataResponse.Success(l)
    spotifyPlaylistTrack(toSpotifyLiked())
}
