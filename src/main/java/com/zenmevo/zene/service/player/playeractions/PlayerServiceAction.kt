package com.zenmevo.zene.service.player.playeractions

import androidx.media3.exoplayer.ExoPlayer
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderInterface
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs on the main thread. tempLists holds the queued songs at the player's indices.
 */
class PlayerServiceAction @Inject constructor(
    val player: ExoPlayer,
    val songDownloader: SongDownloaderInterface,
    private val lastFM: LastFMImplInterface
) : PlayerServiceActionInterface {

    private val tempLists = ArrayList<MusicData>()

    // The stored player data is read, changed and written back; a song change may come while the
    // queue is being stored, so one store at a time, else one of the two changes is lost.
    private val storing = Mutex()

    override suspend fun addMultipleMusic(songs: Array<MusicData?>?, index: Int) {
        stopAndClearPlayer(songs)
        if (songs?.isNotEmpty() == true) {
            tempLists.clear()
            songs.filterNotNullTo(tempLists)
        }
        storing.withLock { setMusicPlayerDataForSong(songs?.getOrNull(index), songs) }
        addSongsAndSeek(songs, index)
    }

    override suspend fun playRadio(radio: OnlineRadioResponseItem) {
        tempLists.clear()
        storing.withLock { setLiveRadioPlayerData(radio) }
        playLiveRadioMedia(radio)
    }

    override suspend fun currentSongChanged() {
        val index = player.currentMediaItemIndex
        val item = player.currentMediaItem ?: return
        val song = tempLists.getOrNull(index)?.takeIf { it.songId == item.mediaId } ?: return
        storing.withLock { setMusicPlayerDataForSong(song) }

        // A queued item holds its song id as its uri until it becomes current.
        if (item.localConfiguration?.uri.toString() != item.mediaId) return
        val url = resolveSongUrl(song) ?: return
        // Another song may have become current while the url was looked up.
        if (player.currentMediaItemIndex == index && player.currentMediaItem == item)
            replaceAndPlaySong(index, song, url, true)
    }

    // A song already queued moves from its place (the current one stays where it is); an empty
    // player just plays it.
    override suspend fun playNext(music: MusicData) {
        if (player.mediaItemCount == 0) return addMultipleMusic(arrayOf(music), 0)
        queuedIndexOf(music)?.let {
            tempLists.removeAt(it)
            removeItemAtNext(this, it)
        }
        addSongAfterCurrent(this, tempLists, music)
        storing.withLock { saveNextSongsLists(tempLists) }
    }

    override suspend fun addInQueue(music: MusicData) {
        if (player.mediaItemCount == 0) return addMultipleMusic(arrayOf(music), 0)
        queuedIndexOf(music)?.let {
            tempLists.removeAt(it)
            removeItemAtEnd(this, it)
        }
        addSongAtEnd(this, tempLists, music)
        storing.withLock { saveEndSongsLists(tempLists) }
    }

    private fun queuedIndexOf(music: MusicData) = tempLists.indexOfFirst { it.songId == music.songId }
        .takeIf { it >= 0 && it != player.currentMediaItemIndex }
}
