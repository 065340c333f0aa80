/*
 * Signs in a device account, hosts a party from My music and shares its link. A second
 * SongPartySocket then connects with that link. The test checks that the joiner finds the host
 * already in the party and that the host's screen lists the joiner. The second socket is a field
 * so that close can make it leave before the host closes.
 */
package com.zenmevo.zene.jobs

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.zenmevo.zene.AppHost
import com.zenmevo.zene.domain.GroupMusicUserInfo
import com.zenmevo.zene.service.songparty.SongPartyService
import com.zenmevo.zene.service.songparty.SongPartySocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Hosting a song party from My Music's party card; another member (on another phone) joins by its link. */
@RunWith(AndroidJUnit4::class)
class SongPartyJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    // The other member, on the same party server.
    private val bob = SongPartySocket()

    @After
    fun close() {
        bob.leave()
        host.close()
    }

    @Test
    fun aPartyHostedFromMyMusicSharesItsLinkAndShowsWhoJoins() {
        // The account is set before launch, so the party card's login uses it.
        GoogleSignIn.deviceAccount = GoogleSignInAccount("ann@music.example", "Ann")
        host.launch()
        host.passSplash()
        host.tap("My music")
        host.scrollTo("Music group party")
        host.tap("Login to continue")
        host.tap("start", exact = true)
        compose.onNode(hasText("Start") and hasClickAction()).performClick()
        host.waitFor("the party to start") { SongPartyService.service.value?.socketVM?.isConnected == true }
        host.waitForText("No one is at the party")

        host.tap("share", exact = true)
        // Reads the text from the intent wrapped inside the last intent handed to other apps.
        val link = host.toOtherApps.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The party id is the part of the link after /party/. connect returns the members already
        // there, or null, which fails the assertion.
        val there = runBlocking { bob.connect(link.substringAfter("/party/"), GroupMusicUserInfo("Bob", "bob@music.example")) }
        assertEquals(listOf("Ann"), there?.map { it.name })
        host.waitForText("Bob")
        host.waitForText("Is in the party")
    }
}
