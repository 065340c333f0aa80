package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.data.utils.YoutubeAPI
import com.zenmevo.zene.domain.IpJsonResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType
import kotlinx.coroutines.flow.first

/**
 * The suggestions made from one played song [id]: the queue that follows it (into [upNext]), the
 * songs of its artists (into [related]) and the other artists of that queue (into [otherArtists]).
 * The lists are shared by the jobs of several songs, so they are filled under their locks.
 */
internal suspend fun songSuggestion(
    id: String,
    impl: YoutubeAPIImpl,
    ip: IpJsonResponse?,
    key: String,
    upNext: MutableList<MusicData>,
    related: MutableList<MusicData>,
    otherArtists: MutableList<MusicData>,
) {
    val queue = impl.youtubeMusicAPI.youtubeNextResponse(YoutubeAPI.ytMusicNextJsonBody(ip, id), key).songs()
    val song = queue.firstOrNull { it.videoId == id } ?: return
    val songArtists = song.artists()?.split(", ").orEmpty()
    synchronized(upNext) { upNext.addAll(queue.filter { it != song }.map { it.toMusicData() }) }

    songArtists.forEach { artist ->
        val songs = impl.allSongsSearch(artist).first().filter { it.songId != id }
        synchronized(related) { related.addAll(songs) }
    }

    // The other artists of the queue, each looked up for its picture and channel id.
    val others = queue.flatMap { it.artists()?.split(", ").orEmpty() }.distinct() - songArtists.toSet()
    others.forEach { artist ->
        val row = impl.youtubeMusicAPI.youtubeSearchResponse(
            YoutubeAPI.ytMusicArtistsSearchJsonBody(ip, artist), key
        ).contents?.tabbedSearchResultsRenderer?.tabs?.firstOrNull()?.tabRenderer?.content
            ?.sectionListRenderer?.contents?.firstOrNull()?.musicShelfRenderer?.contents?.firstOrNull()
            ?.musicResponsiveListItemRenderer ?: return@forEach
        val data = MusicData(
            row.thumbnail?.musicThumbnailRenderer?.thumbnail?.thumbnailURL() ?: "",
            row.names().first ?: artist, artist, row.navigationEndpoint?.browseEndpoint?.browseId,
            MusicType.ARTISTS
        )
        synchronized(otherArtists) {
            if (otherArtists.none { it.songId == data.songId }) otherArtists.add(data)
        }
    }
}
