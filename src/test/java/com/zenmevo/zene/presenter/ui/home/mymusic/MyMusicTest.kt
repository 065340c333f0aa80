package com.zenmevo.zene.presenter.ui.home.mymusic

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.presenter.ui.home.views.MyMusicFavourites
import com.zenmevo.zene.server.Audio
import com.zenmevo.zene.server.ReplacementServer
import com.zenmevo.zene.service.alarm.PlayerForTests
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.HomeVmRoom
import com.zenmevo.zene.viewmodel.MyMusicViewModel
import com.zenmevo.zene.viewmodel.awaitVm
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class MyMusicTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db = HomeVmRoom()
    private lateinit var myMusic: MyMusicViewModel
    private lateinit var homeNav: HomeNavViewModel
    private lateinit var models: ScreenModels
    private lateinit var player: PlayerForTests

    @Before
    fun start() {
        ReplacementServer.startForTests()
        myMusic = MyMusicViewModel(db.room)
        homeNav = HomeNavViewModel(RemoteConfigManager(RetrofitAPIModule.retrofitZeneAdsService()))
        models = ScreenModels(myMusic, homeNav)
        player = PlayerForTests(app)
    }

    @After
    fun stop() {
        myMusic.viewModelScope.cancel()
        player.release()
        db.close()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aDownloadPlaysFromItsFileAndOpensTheSongSheetWhileOneStillDownloadingWaits() {
        val file = File(OfflineDownloadManager.songDownloadPath, "rvStnRoad01.mp3")
        file.parentFile?.mkdirs()
        // long enough not to end (and move on) while the test looks
        file.writeBytes(Audio.wav("rvStnRoad01", 60))
        runBlocking {
            db.room.insert(OfflineDownloadedEntity("rvStnRoad01", "Thunder Road", "River Stone", "", file.path, 2, 100, null, null)).first()
            db.room.insert(OfflineDownloadedEntity("nvLgtCity01", "Neon Heart", "Nova Lights", "", "", 1, 40, null, null)).first()
        }
        myMusic.init()
        awaitVm("the downloads") { myMusic.offlineSongsLists.first().size == 2 }
        compose.setContent { models.Host { MyMusicFavourites(myMusic) } }
        waitForText("Thunder Road")

        compose.onNodeWithText("40%").assertExists()
        compose.onNodeWithText("Neon Heart").performClick()
        compose.waitForIdle()
        assertEquals("Downloading please wait", ShadowToast.getTextOfLatestToast())

        compose.onNodeWithText("Thunder Road").performTouchInput { longClick() }
        assertEquals("Thunder Road", homeNav.songDetailDialog?.name)

        compose.onNodeWithText("Thunder Road").performClick()
        player.start()
        player.waitForPlaying(file.path)
        assertEquals(2, player.player.mediaItemCount)
    }
}
