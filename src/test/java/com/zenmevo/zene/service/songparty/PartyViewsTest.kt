package com.zenmevo.zene.service.songparty

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.onlinesongs.fileuploader.FileUploaderImpl
import com.zenmevo.zene.domain.GroupMusicUserInfo
import com.zenmevo.zene.domain.LoginUserData
import com.zenmevo.zene.presenter.theme.ZeneTheme
import com.zenmevo.zene.presenter.ui.dialog.IntentsDialogView
import com.zenmevo.zene.presenter.ui.home.mymusic.MyMusicGroupMusicParty
import com.zenmevo.zene.server.ReplacementServer
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import java.io.ByteArrayInputStream
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class PartyViewsTest {
    // Compose counts as idle only when no state written outside a composition waits to be applied,
    // and here such state (written by other threads, or by earlier tests of this JVM) is not always
    // applied by Compose's own means: a thread applies it for the length of each test.
    @get:Rule(order = 0)
    val applier = object : ExternalResource() {
        private val ticker = Executors.newSingleThreadScheduledExecutor()
        override fun before() {
            ticker.scheduleWithFixedDelay({ Snapshot.sendApplyNotifications() }, 0, 5, TimeUnit.MILLISECONDS)
        }

        override fun after() {
            ticker.shutdownNow()
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun user() = runBlocking { DataStorageManager.loginUser.first() }

    @Before
    fun start() {
        ReplacementServer.startForTests()
        runBlocking { DataStorageManager.getDataStore(compose.activity).edit { it.clear() } }
    }

    @After
    fun stop() {
        GoogleSignIn.deviceAccount = null
        Utils.Action.partyRoomId = null
        Utils.groupMusicUsersList.clear()
    }

    // Only the upload is asked of the view model here.
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error(m.name) } as T

    // The views with the view models hiltViewModel() finds where no Hilt activity is.
    private fun show(vararg models: ViewModel, content: @Composable () -> Unit) {
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        models.forEach { model ->
            ViewModelProvider(owner, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) = model as T
            })[model.javaClass]
        }
        compose.setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { ZeneTheme(content) } }
    }

    // My Music's party section.
    private fun show() = show(
        HomeApiViewModel(unused(), FileUploaderImpl(), unused(), unused(), unused(), unused(), unused(), unused(), unused())
    ) { MyMusicGroupMusicParty() }

    private fun answerSignIn(code: Int, data: Intent?) {
        val activity = shadowOf(compose.activity)
        waitFor { activity.peekNextStartedActivityForResult() != null }
        val asked = activity.nextStartedActivityForResult
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, asked.intent.action)
        activity.receiveResult(asked.intent, code, data)
    }

    // Lets the main looper run what the app's coroutines posted, until done.
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            compose.waitForIdle()
            Thread.sleep(10)
        }
    }

    private fun waitForText(text: String) =
        waitFor { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun withNobodySignedInTheHostCardAsksToSignInBeforeAPartyStarts() {
        show()
        compose.onNodeWithText("Start a group party").assertExists()
        compose.onNodeWithText("Login to continue").performClick()
        // The picker closed without an account.
        answerSignIn(Activity.RESULT_CANCELED, null)
        waitFor { ShadowToast.showedToast("Error while login google") }
        assertEquals(false, user()?.isLogin())

        GoogleSignIn.deviceAccount =
            GoogleSignInAccount("ann@music.example", "Ann", Uri.parse("https://lh3.googleusercontent.com/a/ann"))
        waitForText("Login to continue")
        compose.onNodeWithText("Login to continue").performClick()
        answerSignIn(Activity.RESULT_OK, Intent())
        waitForText("Start new party")
        assertEquals(LoginUserData("Ann", "ann@music.example", "https://lh3.googleusercontent.com/a/ann"), user())

        compose.onNodeWithText("start").performClick()
        compose.onNodeWithText("Start").performClick()
        val started = shadowOf(compose.activity).nextStartedService
        assertEquals(SongPartyService::class.java.name, started.component?.className)
        assertNull(started.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theSignedInUserRenamesThemselvesAndUploadsAPicture() {
        DataStorageManager.loginUser = flowOf(LoginUserData("Ann", "ann@music.example", null))
        show()
        waitForText("Edit profile")
        compose.onNodeWithText("Edit profile").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Annie")
        waitFor { user()?.name == "Annie" }

        val picked = Uri.parse("content://media/picker/0/images/7")
        shadowOf(compose.activity.contentResolver).registerInputStream(picked, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        compose.onNodeWithText("update profile picture").performClick()
        val activity = shadowOf(compose.activity)
        waitFor { activity.peekNextStartedActivityForResult() != null }
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        waitFor { user()?.image != null }
        assertTrue(user()!!.image!!.matches(Regex("https://upload\\.music-app\\.example/files/\\d+/temp_profile_pic\\.jpg")))
        assertEquals("Annie", user()?.name)
    }

    @Test
    fun inAPartyTheCardSharesItsLinkAndTheOthersAreShown() {
        DataStorageManager.loginUser = flowOf(LoginUserData("Ann", "ann@music.example", null))
        Utils.Action.partyRoomId = "ab12cd34"
        show()
        waitForText("Already in a party")
        compose.onNodeWithText("No one is at the party").assertExists()

        Utils.groupMusicUsersList.add(GroupMusicUserInfo("Bob", "bob@music.example"))
        waitForText("Bob")
        compose.onNodeWithText("Is in the party").assertExists()
        compose.onNodeWithText("No one is at the party").assertDoesNotExist()

        compose.onNodeWithText("share").performClick()
        val shared = shadowOf(compose.activity.application).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        assertEquals("https://music-app.example/party/ab12cd34", shared?.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aPartyLinkOpensTheJoinDialogThatStartsThePartyWithItsRoom() {
        val nav = HomeNavViewModel(unused())
        nav.setSongPartyDialog("https://music-app.example/party/ab12cd34 ")
        show(nav) { IntentsDialogView() }
        compose.onNodeWithText("Join a new party").assertExists()
        compose.onNodeWithText("Join").performClick()
        waitForText("Joining…")
        val started = shadowOf(compose.activity.application).nextStartedService
        assertEquals(SongPartyService::class.java.name, started.component?.className)
        assertEquals("ab12cd34", started.getStringExtra(Intent.EXTRA_TEXT))
    }
}
