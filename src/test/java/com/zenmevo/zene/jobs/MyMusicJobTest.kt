/*
 * Drives the app through its UI on the JVM: from a song's menu it creates a playlist and adds the
 * song, closes both sheets, then checks that My music lists its sections and that the new playlist
 * opens showing the song. The private tap helper waits until a node matches, clicks the last match
 * and lets the host step. tapTileButton finds a playlist tile's button from where it sits relative
 * to the tile's label. The test builds its own AppHost on the empty compose rule and closes it
 * after.
 */
package com.zenmevo.zene.jobs

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.AppHost
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MyMusicJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    private fun tap(matcher: SemanticsMatcher) {
        // waitFor gets the matcher's description as its label, so a wait that times out names what
        // it was looking for.
        host.waitFor(matcher.description) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        // When several nodes match, the last one found is clicked.
        compose.onAllNodes(matcher).onLast().performClick()
        host.step()
    }

    // A playlist's tile in the sheet: its round button sits above its name.
    private fun tapTileButton(name: String) {
        // The name must be on a node that takes no text input, so the title typed into the text
        // field does not count as the tile.
        val tile = hasText(name) and !hasSetTextAction()
        host.waitFor("the tile $name") { compose.onAllNodes(tile).fetchSemanticsNodes().isNotEmpty() }
        val label = compose.onAllNodes(tile).fetchSemanticsNodes().last().boundsInRoot
        tap(SemanticsMatcher("above $name") {
            // Accepts a node whose horizontal centre lies within the label's left-right span and
            // whose bottom is at or above the label's top. For a label spanning x 100..200 with
            // top 300, a button centred at x 150 with bottom 290 matches.
            it.boundsInRoot.center.x in label.left..label.right && it.boundsInRoot.bottom <= label.top
        } and hasClickAction() and hasAnySibling(tile))
    }

    @Test
    fun myMusicShowsItsSectionsAndANewPlaylistHoldsTheSongAddedFromItsSheet() {
        host.launch()
        host.passSplash()
        // The song's menu opens its sheet; a new playlist is made there and the song added to it.
        tap(hasClickAction() and hasParent(hasContentDescription("Orbit Dance") and hasClickAction()))
        host.tap("Add to playlist")
        host.waitForText("Playlist title")
        compose.onNode(hasSetTextAction()).performTextInput("Road Songs")
        // The clickable sibling of the title field is taken as the button that creates the
        // playlist.
        tap(hasClickAction() and hasAnySibling(hasSetTextAction()))
        tapTileButton("Road Songs")
        // Both sheets carry the same close description, so each close is waited out before the
        // next tap reaches the song's sheet.
        tap(hasContentDescription("Close sheet"))
        host.waitFor("the playlists to close") { !host.shows("Playlist title") }
        tap(hasContentDescription("Close sheet"))
        host.waitFor("the song's sheet to close") { !host.shows("Add to playlist") }

        host.tap("My music")
        // Scrolling to each section in turn shows that every one of them is present in My music.
        for (section in listOf("Zene web", "History", "Offline downloaded", "Import playlist from spotify", "Music group party", "Follow us"))
            host.scrollTo(section)
        host.scrollTo("Road Songs")
        host.tap("Road Songs")
        host.waitForText("Orbit Dance")
    }
}
