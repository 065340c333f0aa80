package com.zenmevo.zene.service.songparty

import android.content.Intent
import android.os.IBinder
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.onlinesongs.radio.implementation.OnlineRadioImplInterface
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.domain.GroupMusicUserInfo
import com.zenmevo.zene.presenter.util.UiUtils.toast
import com.zenmevo.zene.service.PlayerService
import com.zenmevo.zene.service.player.listener.PlayServiceListener
import com.zenmevo.zene.service.player.listener.PlayerServiceInterface
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import com.zenmevo.zene.service.player.utils.Utils as PlayerUtils

/**
 * The song party: started with a room id (Intent.EXTRA_TEXT, from a "/party/<id>" link) it joins
 * that room, without one it opens a new room. Joins, leaves, play and pause, and song or station
 * changes of the other members reach this user's player and are told in a toast; this user's own
 * are sent to them (Utils.ActionFunctions, and the songs the player moves to).
 */
@AndroidEntryPoint
class SongPartyService : Hilt_SongPartyService() {

    @Inject
    lateinit var youtubeAPIImpl: YoutubeAPIImplInterface

    @Inject
    lateinit var onlineRadioImpl: OnlineRadioImplInterface

    val socketVM = SongPartySocket()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // The song or station last sent or heard, so what another member chose is not sent back.
    private var lastChange: String? = null

    private val playerListener = object : PlayerServiceInterface {
        override fun songBuffering(b: Boolean) {}

        // Stations are told by the player's own radio call (Utils.ActionFunctions.sendRadioChange).
        override fun mediaItemUpdate(mediaItem: MediaItem) {
            if (mediaItem.mediaMetadata.mediaType != MediaMetadata.MEDIA_TYPE_RADIO_STATION)
                send("song", mediaItem.mediaId)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        PlayServiceListener.getInstance().addListener(playerListener)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val roomId = intent?.getStringExtra(Intent.EXTRA_TEXT)
        socketVM.leave()
        scope.launch { enter(roomId) }
        return START_NOT_STICKY
    }

    private suspend fun enter(roomId: String?) {
        val user = DataStorageManager.loginUser.first()
        if (user?.isLogin() != true) return close(R.string.sign_in_for_song_group_party)
        val others = socketVM.connect(roomId, GroupMusicUserInfo(user.name ?: "", user.email!!, user.image))
            ?: return close(if (roomId == null) R.string.disconnected_from_party else R.string.no_one_is_at_the_party)
        Utils.Action.partyRoomId = socketVM.room
        Utils.groupMusicUsersList.clear()
        Utils.groupMusicUsersList.addAll(others)
        if (others.isNotEmpty())
            tell(R.string._n_have_also_joined_the_song_party, others.joinToString { it.name })
        service.value = this
        if (!socketVM.listen { heard(it) }) close(R.string.disconnected_from_party)
    }

    private suspend fun heard(message: PartyMessage) {
        val user = message.user ?: return
        val player = PlayerService.service.value?.player
        when (message.type) {
            "joined" -> {
                Utils.groupMusicUsersList.removeAll { it.email == user.email }
                Utils.groupMusicUsersList.add(user)
                tell(R.string._n_joined, user.name)
            }

            "left" -> {
                Utils.groupMusicUsersList.removeAll { it.email == user.email }
                tell(R.string._n_left, user.name)
            }

            "play" -> {
                player?.play()
                tell(R.string._n_start_playing_the_song, user.name)
            }

            "pause" -> {
                player?.pause()
                tell(R.string._n_paused_the_song, user.name)
            }

            "song" -> {
                lastChange = message.id
                val song = message.id?.let { youtubeAPIImpl.songDetail(it).firstOrNull() }
                    ?: return tell(R.string._n_changed_the_song, user.name)
                PlayerUtils.addAllPlayer(arrayOf(song), 0)
                tell(R.string._n_changed_the_song_to, user.name, song.name)
            }

            "radio" -> {
                lastChange = message.id
                val radio = message.id?.let { onlineRadioImpl.searchUuids(it).firstOrNull()?.firstOrNull() }
                    ?: return tell(R.string._n_changed_the_radio_channel, user.name)
                PlayerUtils.playRadioOnPlayer(radio)
                tell(R.string._n_changed_the_radio_channel_to, user.name, radio.name)
            }
        }
    }

    private fun tell(text: Int, name: String, to: String? = null) =
        toast(getString(text, name) + (to?.let { " $it" } ?: ""))

    /** Tells the other members; a song or station is sent only when it is not the one last heard. */
    fun send(type: String, id: String?) {
        if (!socketVM.isConnected) return
        if (type == "song" || type == "radio") {
            if (id == null || id == lastChange) return
            lastChange = id
        }
        scope.launch { socketVM.send(type, id) }
    }

    fun leave() {
        socketVM.leave()
        close(R.string.disconnected_from_party)
    }

    private fun close(text: Int) {
        toast(getString(text))
        outOfParty()
        stopSelf()
    }

    private fun outOfParty() {
        Utils.Action.partyRoomId = null
        Utils.groupMusicUsersList.clear()
    }

    override fun onDestroy() {
        socketVM.leave()
        outOfParty()
        service.value = null
        PlayServiceListener.getInstance().rmListener(playerListener)
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        // The party this user is in, once its room is entered; null when the service stops.
        val service = MutableStateFlow<SongPartyService?>(null)
    }
}
