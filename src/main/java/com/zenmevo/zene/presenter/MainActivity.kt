package com.zenmevo.zene.presenter

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import com.zenmevo.zene.presenter.theme.ZeneTheme
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.service.alarm.AlarmManagerToPlaySong
import com.zenmevo.zene.service.player.ArtistsThumbnailVideoPlayer
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.RoomDbViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var artistsThumbnailPlayer: ArtistsThumbnailVideoPlayer

    @Inject
    lateinit var player: ExoPlayer

    @Inject
    lateinit var alarmManagerToPlaySong: AlarmManagerToPlaySong

    internal val navViewModel: HomeNavViewModel by viewModels()
    private val homeApiViewModel: HomeApiViewModel by viewModels()
    private val roomDbViewModel: RoomDbViewModel by viewModels()

    val connectivityManager by lazy {
        getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    // Registered by MainActivityContent while it is composed; each network that comes up reloads
    // the home data through apis().
    val networkChangeListener: ConnectivityManager.NetworkCallback =
        MainActivityNetworkChangeListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        UiUtils.transparentStatusAndNavigation(this)
        super.onCreate(savedInstanceState)

        setContent {
            ZeneTheme {
                MainActivityContent(this)()
            }
        }

        lifecycleScope.launch {
            MainActivityCaptureUrlInfo(intent, this@MainActivity)()
            MainActivityDoOpenMusicPlayer(intent)()
        }
    }

    // singleTop: links and the player notification reach the running activity here. The open
    // layers are closed first, so the link's layer is the one on top.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        lifecycleScope.launch {
            MainActivityClearMusicPlayer(this@MainActivity)()
            MainActivityCaptureUrlInfo(intent, this@MainActivity)()
            MainActivityDoOpenMusicPlayer(intent)()
        }
    }

    /**
     * Loads the home screen's data (called each time a network comes up): the IP lookup, whose end
     * or failure runs the online sections, and the sections that follow the most played songs.
     */
    fun apis() {
        homeApiViewModel.runIp()
        roomDbViewModel.init()
    }
}

@Composable
fun AnimatedVisibilityScope.ArtistsSelectedContent(mainActivity: MainActivity) =
    with(MainActivityArtistsContent(mainActivity)) { invoke() }

@Composable
fun AnimatedVisibilityScope.PlaylistSelectedContent() =
    `ComposableSingletons$MainActivityKt`.albumView(this)

@Composable
fun AnimatedVisibilityScope.MoodsSelectedContent() =
    `ComposableSingletons$MainActivityKt`.moodMusic(this)

@Composable
fun AnimatedVisibilityScope.SongDetailSlideContent(mainActivity: MainActivity) =
    with(MainActivityMusicPlayerContent(mainActivity)) { invoke() }

@Composable
fun AnimatedVisibilityScope.SongDetailDialogContent(mainActivity: MainActivity) =
    with(MainActivityMusicDialogContent(mainActivity)) { invoke() }

@Composable
fun AnimatedVisibilityScope.WallpaperContent(mainActivity: MainActivity) =
    with(MainActivityWallpaperContent(mainActivity)) { invoke() }
