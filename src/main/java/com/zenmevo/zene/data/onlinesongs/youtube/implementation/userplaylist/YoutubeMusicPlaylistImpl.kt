/*
 * Reads the signed-in user's YouTube Music library. The private browse call gathers the stored
 * sign-in tokens, the user's IP details and the music API key, and posts one browse request. The
 * two public flows each parse that answer's sections into one emitted list on the IO dispatcher.
 * The ids that usersPlaylists emits are the ones playlistsTracker expects, because
 * playlistsTracker puts back the "VL" prefix that usersPlaylists strips.
 */
package com.zenmevo.zene.data.onlinesongs.youtube.implementation.userplaylist

import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface
import com.zenmevo.zene.data.onlinesongs.youtube.YoutubeMusicPlaylistService
import com.zenmevo.zene.data.utils.YoutubeAPI
import com.zenmevo.zene.domain.ImportPlaylistInfoData
import com.zenmevo.zene.domain.ImportPlaylistTrackInfoData
import com.zenmevo.zene.domain.yt.YtMusicBrowseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class YoutubeMusicPlaylistImpl @Inject constructor(
    private val youtubeMusic: YoutubeMusicPlaylistService,
    private val remoteConfig: RemoteConfigInterface,
) : YoutubeMusicPlaylistImplInterface {

    // The library is read with the tokens the YouTube Music sign-in stored.
    private suspend fun browse(browseId: String): YtMusicBrowseResponse {
        // Missing tokens, or a missing API key, become empty strings rather than an error, so the
        // request is still sent and the server decides what an unsigned call returns.
        val tokens = DataStorageManager.ytMusicToken.first()
        return youtubeMusic.browse(
            YoutubeAPI.ytMusicBrowseJsonBody(DataStorageManager.userIpDetails.first(), browseId),
            remoteConfig.allApiKeys()?.music.orEmpty(), tokens?.cookie.orEmpty(), tokens?.token.orEmpty()
        )
    }

    /** The playlists of the user's library; their ids are the playlist ids (without "VL"). */
    override suspend fun usersPlaylists(): Flow<List<ImportPlaylistInfoData>> = flow {
        // Only grid sections count: a section without a grid adds nothing, and null grid items or
        // items without a two-row renderer are dropped.
        val items = browse("FEmusic_liked_playlists").sections()
            .flatMap { it.gridRenderer?.items.orEmpty() }.mapNotNull { it?.musicTwoRowItemRenderer }
        emit(items.mapNotNull {
            // A row without a browse id is skipped. For example, "VLPL123" becomes "PL123", while
            // an id that lacks the prefix is kept whole.
            val id = it.navigationEndpoint?.browseEndpoint?.browseId?.removePrefix("VL")
                ?: return@mapNotNull null
            // The subtitle runs are joined with no separator, so any spacing must come from the
            // runs' own text.
            ImportPlaylistInfoData(
                id, it.title?.runs?.firstOrNull()?.text,
                it.subtitle?.runs?.mapNotNull { r -> r?.text }?.joinToString(""),
                it.thumbnailRenderer?.musicThumbnailRenderer?.thumbnail?.thumbnailURL()
            )
        })
    }.flowOn(Dispatchers.IO)

    override suspend fun playlistsTracker(id: String): Flow<List<ImportPlaylistTrackInfoData>> = flow {
        // Only playlist shelves contribute rows, so a playlist with no shelf emits an empty list
        // rather than failing.
        val rows = browse("VL$id").sections().flatMap { it.musicPlaylistShelfRenderer?.contents.orEmpty() }
        emit(rows.mapNotNull { row ->
            val item = row?.musicResponsiveListItemRenderer ?: return@mapNotNull null
            ImportPlaylistTrackInfoData(
                item.names().first, row.artists,
                item.thumbnail?.musicThumbnailRenderer?.thumbnail?.thumbnailURL()
            )
        })
    }.flowOn(Dispatchers.IO)
}
