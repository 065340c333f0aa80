package com.zenmevo.zene.domain

import com.zenmevo.zene.domain.applemusic.AppleMusicPlaylistItemResponse

/**
 * The playlists among the library folder's children (folders are left out) as import cards.
 */
fun AppleMusicPlaylistItemResponse.toPlaylists(): List<ImportPlaylistInfoData> =
    data.orEmpty().filterNotNull().filter { it.type == "library-playlists" }.map {
        ImportPlaylistInfoData(
            it.id, it.attributes?.name, it.attributes?.description?.standard,
            it.attributes?.artwork?.image()
        )
    }

/**
 * The tracks of a playlist fetched with include=tracks.
 */
fun AppleMusicPlaylistItemResponse.toTracks(): List<ImportPlaylistTrackInfoData> =
    data.orEmpty().filterNotNull().flatMap { it.relationships?.tracks?.data.orEmpty() }
        .filterNotNull().map {
            ImportPlaylistTrackInfoData(
                it.attributes?.name, it.attributes?.artistName, it.attributes?.artwork?.image()
            )
        }
