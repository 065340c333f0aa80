/*
 * Checks two ways SongPartyService refuses to start a party, with the service built by Robolectric
 * and given the room id in EXTRA_TEXT. Before each test the replacement server is started and the
 * datastore cleared, so no one is signed in unless a test sets loginUser. Each test waits for the
 * service to stop itself, checks that Utils.Action.partyRoomId is null, and waits for the matching
 * toast. Teardown destroys the service controller.
 */
package com.zenmevo.zene.service.songparty

import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.domain.LoginUserData
import com.zenmevo.zene.server.ReplacementServer
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast

/** The party's refusals, with the service brought up as Android does (its Hilt base injects it). */
@RunWith(AndroidJUnit4::class)
class SongPartyRulesTest {
    private val app: ApplicationModule = ApplicationProvider.getApplicationContext()
    private lateinit var party: ServiceController<SongPartyService>

    @Before
    fun signedOut() = runBlocking<Unit> {
        ReplacementServer.startForTests()
        // Clearing the whole datastore drops any stored login left over from an earlier test.
        DataStorageManager.getDataStore(app).edit { it.clear() }
    }

    @After
    fun stop() {
        // destroy runs the service's onDestroy, just as Android would after a stop.
        party.destroy()
    }

    private fun startParty(room: String?) {
        val intent = Intent(app, SongPartyService::class.java).putExtra(Intent.EXTRA_TEXT, room)
        // create and then startCommand with flags 0 and startId 1 replay the calls Android makes
        // for startService.
        party = Robolectric.buildService(SongPartyService::class.java, intent).create().startCommand(0, 1)
    }

    // The service works on the main thread and the network; the main looper is run until it is done.
    private fun waitFor(what: String, done: () -> Boolean) {
        // The limit is 60,000 ms. Each pass idles the main looper to run posted work, then sleeps
        // 10 ms so network threads can move on.
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aLinkToARoomNoOneIsInTellsSoAndStops() {
        // The user is signed in, so the refusal can only come from the room having no one in it.
        DataStorageManager.loginUser = flowOf(LoginUserData("Ann", "ann@music.example", null))
        startParty("gone1234")
        waitFor("the party to stop") { shadowOf(party.get()).isStoppedBySelf }
        // The room id must be cleared as well as the service stopped, so no later screen treats
        // the party as joined.
        assertNull(Utils.Action.partyRoomId)
        waitFor("the toast") { ShadowToast.showedToast("No one is at the party") }
    }

    @Test
    fun withNobodySignedInThePartyAsksToSignIn() {
        // With a null room and a cleared datastore, the sign-in check is the first thing that
        // stops it.
        startParty(null)
        waitFor("the party to stop") { shadowOf(party.get()).isStoppedBySelf }
        assertNull(Utils.Action.partyRoomId)
        waitFor("the toast") { ShadowToast.showedToast("Sign in for song group party") }
    }
}
