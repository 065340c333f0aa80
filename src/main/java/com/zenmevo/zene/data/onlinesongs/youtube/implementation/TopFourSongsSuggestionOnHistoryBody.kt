package com.zenmevo.zene.data.onlinesongs.youtube.implementation

import com.zenmevo.zene.data.utils.YoutubeAPI
import com.zenmevo.zene.domain.IpJsonResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.utils.Utils.printStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * For each played song, the first four songs of the queue that follows it, leaving out the played
 * songs and songs already in [list]. One job per song; a failing song adds nothing.
 */
internal suspend fun CoroutineScope.topFourSongsSuggestionOnHistoryBody(
    songIds: List<String>,
    impl: YoutubeAPIImpl,
    ip: IpJsonResponse?,
    key: String,
    list: MutableList<MusicData>,
) = songIds.map { id ->
    async(Dispatchers.IO) {
        try {
            val queue = impl.youtubeMusicAPI.youtubeNextResponse(YoutubeAPI.ytMusicNextJsonBody(ip, id), key)
                .songs().filter { it.videoId !in songIds }.map { it.toMusicData() }
            synchronized(list) {
                list.addAll(queue.filter { s -> list.none { it.songId == s.songId } }.take(4))
            }
        } catch (e: Exception) {
            e.printStack()
        }
    }
}.awaitAll()
