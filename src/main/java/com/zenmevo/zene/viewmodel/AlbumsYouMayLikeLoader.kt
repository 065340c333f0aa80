/*
 * Collects the artist names of the given tracks, removes duplicates, and streams the top albums
 * for them into albumsYouMayLike. On start the state moves to loading, a failure moves it to
 * Error, and each emitted list becomes Success.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.domain.MusicData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

suspend fun RoomDbViewModel.albumsYouMayLikeLoader(
    viewModelScope: CoroutineScope,
    list: List<MusicData>?
) {
    val artistNames = ArrayList<String>()
    list?.forEach { data ->
        data.artists?.let {
            // For example, "A, B & C" splits into "A", " B ", " C", and the trim below turns these
            // into three clean names.
            val parts = it.split(",", "&")
            parts.map { part -> part.trim() }.forEach {
                artistNames.add(it)
            }
        }
    }
    val uniqueNames = artistNames.toHashSet().toList()
    youtubeAPIImpl.artistsAlbumsTopFive(uniqueNames)
        .onStart {
            albumsYouMayLikeLoading(this)
        }.catch {
            albumsYouMayLikeError(this, it)
        }.collectLatest {
            albumsYouMayLikeSuccess(it)
        }
}
