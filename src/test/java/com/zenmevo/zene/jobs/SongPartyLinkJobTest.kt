/*
 * Runs a song party between two members from start to finish. A second SongPartySocket connects to
 * the server as the room's owner and records every message it hears. The app signs in, opens its
 * party section and is then relaunched with a link to that socket's room. The join is checked from
 * both sides: the socket must hear a "joined" message naming the app's user, and the app must show
 * a toast about the owner. The socket then sends a song, which must become the player's current
 * item and be announced by a toast.
 */
package com.zenmevo.zene.jobs

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.domain.GroupMusicUserInfo
import com.zenmevo.zene.service.PlayerService
import com.zenmevo.zene.service.songparty.PartyMessage
import com.zenmevo.zene.service.songparty.SongPartySocket
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** Joining another member's song party by its link: the join dialog starts the party with the room. */
@RunWith(AndroidJUnit4::class)
class SongPartyLinkJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    // The member whose party it is, on the same party server.
    private val bob = SongPartySocket()
    /**
     * The listen coroutine adds to this list on an IO thread while waitFor reads it on the test
     * thread, so it has to allow adding and iterating at once; CopyOnWriteArrayList gives each
     * read its own snapshot.
     */
    private val bobHeard = CopyOnWriteArrayList<PartyMessage>()

    @After
    fun close() {
        bob.leave()
        host.close()
    }

    @Test
    fun aPartyLinkJoinsTheRoomAndTheSongTheHostPicksPlays() {
        // connect has to finish before listen starts and before room is read to build the link, so
        // it runs blocking rather than launched.
        runBlocking { bob.connect(null, GroupMusicUserInfo("Bob", "bob@music.example")) }
        // listen is launched and never awaited; it keeps filling bobHeard for the rest of the
        // test.
        CoroutineScope(Dispatchers.IO).launch { bob.listen { bobHeard.add(it) } }
        // Sets the account the sign-in flow finds on the device, so "Login to continue" signs in
        // as the app's user without a real account.
        GoogleSignIn.deviceAccount = GoogleSignInAccount("ann@music.example", "Ann")
        host.launch()
        host.passSplash()
        host.tap("My music")
        host.scrollTo("Music group party")
        host.tap("Login to continue")
        // Waiting for the start button confirms the sign-in has landed before the party link is
        // opened.
        host.waitForText("Start new party")

        host.launch("https://music-app.example/party/${bob.room}")
        host.waitForText("Join a new party")
        host.tap("Join", exact = true)
        // The check needs both the message type and the user name, so the owner's own join or any
        // other message can't satisfy it.
        host.waitFor("Bob to hear Ann join") { bobHeard.any { it.type == "joined" && it.user?.name == "Ann" } }
        host.waitFor("Ann to see Bob") { ShadowToast.showedToast("Bob have also joined the song party") }

        runBlocking { bob.send("song", "nvLgtCity01") }
        host.waitFor("Bob's song to play") { PlayerService.service.value?.player?.currentMediaItem?.mediaId == "nvLgtCity01" }
        host.waitFor("Ann to be told") { ShadowToast.showedToast("Bob changed the song to Neon Heart") }
    }
}
