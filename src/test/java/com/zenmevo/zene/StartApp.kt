package com.zenmevo.zene

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README: `bash start [app link]`): MainActivity under Robolectric, its host here, with
 * the app link of the system property zene.link as its launch intent, if given. It leaves a
 * screenshot in target/screenshots/start.png. Without a link, a first start shows the splash; with
 * one, the intro is passed as a user does and the screen waits for the text zene.expect, if given.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun start() {
        val link = System.getProperty("zene.link")?.ifBlank { null }
        val activity = host.launch(link)
        if (link == null) host.waitForText("Enjoy free access one")
        else {
            host.passSplash()
            host.waitForText(System.getProperty("zene.expect", ""))
        }
        // Images and lists settle, then the screen is drawn as it stands.
        repeat(40) { host.step() }
        println("Screenshot: " + host.screenshot(activity, "start").absolutePath)
    }
}
