/*
 * Looks up one imported track through the view model's YouTube search and stores the match as a
 * playlist song row linked to the saved playlist. It then updates that playlist's item count and
 * thumbnail. Every track that finishes, whether found or failed, increments the done counter. The
 * song menu state becomes Empty once the counter equals songs.size, and stays Loading otherwise.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import com.zenmevo.zene.data.db.savedplaylist.playlistsongs.PlaylistSongsEntity
import com.zenmevo.zene.domain.ImportPlaylistTrackInfoData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AddSongsInfoFlow(
    private val song: ImportPlaylistTrackInfoData,
    private val viewModel: PlaylistImportViewModel,
    private val done: Ref.IntRef,
    private val songs: Array<ImportPlaylistTrackInfoData>,
    private val saved: SavedPlaylistEntity
) {
    suspend operator fun invoke(
        coroutineScope: CoroutineScope
    ) {
        "${song.songName} - ${song.artistsName?.substringBefore(",") ?: ""}"
            .run {
                // The query is the song name plus only the first listed artist, so "Song" with "A,
                // B" gives "Song - A".
                viewModel.youtubeAPIImpl.musicInfoSearch(this)
            }
            // A song not found is a failed lookup, not a song without an id
            .map { it ?: throw NoSuchElementException(song.songName) }
            .catch {
                // A failed lookup still counts as a processed song
                done.element++
                viewModel.setSongMenu(
                    if (done.element == songs.size) DataResponse.Empty
                    else DataResponse.Loading
                )
            }
            .collectLatest {
                // An existing row keeps its data and gets this playlist's id appended, so playlist
                // id 7 adds " 7," to the list.
                viewModel.roomDb.songInfo(it?.songId ?: "").first()?.apply {
                    addedPlaylistIds += " ${saved.id},"
                }.run {
                    // A new row is built only when none exists, and its id list starts with the
                    // playlist id and a comma, such as "7,".
                    this ?: PlaylistSongsEntity(
                        it?.songId ?: "",
                        "${saved.id},", it?.name,
                        it?.artists, it?.thumbnail,
                        System.currentTimeMillis()
                    )
                }.run {
                    viewModel.roomDb.insert(this)
                }.collect()

                // saved is changed in place before it is inserted, so each found track adds one to
                // items and replaces the thumbnail with its own.
                viewModel.roomDb.insert(
                    saved.apply {
                        items += 1
                        thumbnail = it?.thumbnail
                    }
                ).collect()

                // With three songs, the third completion sets Empty, while the first two set
                // Loading.
                done.element++
                viewModel.setSongMenu(
                    if (done.element == songs.size) DataResponse.Empty
                    else DataResponse.Loading
                )
            }
    }
}
