package com.zenmevo.zene

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.isRoot
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.presenter.MainActivity
import com.zenmevo.zene.server.ReplacementServer
import com.zenmevo.zene.service.PlayerService
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The device's part for the app, as Android does it, and nothing of the app's own: the replacement
 * server behind the app's setting, an online network whose callbacks are told so on registration,
 * and each service or activity of the app that the app starts is created and started. The app,
 * its component and everything it builds are the app's own (the manifest's ApplicationModule).
 */
class AppHost(private val compose: ComposeTestRule) {
    init {
        ReplacementServer.startForTests()
        // The store is one per process; the app's data begins empty for each start.
        runBlocking { DataStorageManager.getDataStore(ApplicationProvider.getApplicationContext()).edit { it.clear() } }
    }

    val app: ApplicationModule = ApplicationProvider.getApplicationContext()
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val network = ShadowNetwork.newInstance(100)
    private val capabilities = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
    }
    private val toldCallbacks = mutableSetOf<ConnectivityManager.NetworkCallback>()

    // Compose sends the snapshot changes made off the main thread from one sender per process, which
    // a previous test's reset main looper can leave stalled; here each such change is sent from the
    // main looper, as that sender does on a device (else Compose never looks idle).
    private val sending = AtomicBoolean(false)
    private val snapshotWrites = Snapshot.registerGlobalWriteObserver {
        if (sending.compareAndSet(false, true)) Handler(Looper.getMainLooper()).post {
            sending.set(false)
            Snapshot.sendApplyNotifications()
        }
    }
    val services = mutableMapOf<Class<*>, ServiceController<out Service>>()
    val activities = mutableListOf<ActivityController<out Activity>>()
    /** What the app asked the system to open outside itself (a chooser, a browser, settings). */
    val startedElsewhere = mutableListOf<Intent>()

    init {
        shadowOf(connectivity).setDefaultNetworkActive(true)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
    }

    /** Starts MainActivity as the launcher does, or with an app link as a link tap does. */
    fun launch(link: String? = null): MainActivity {
        val intent = if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        intent.component = ComponentName(app, MainActivity::class.java)
        return start(intent) as MainActivity
    }

    /** Creates, starts and shows the activity of the intent. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { activities += it }.setup().get().also { step() }
    }

    /** The activity of this type that was started last, if any. */
    inline fun <reified T : Activity> activity(): T? = activities.map { it.get() }.lastOrNull { it is T } as T?

    /** What the system does between two looks: callbacks, started services and activities, the looper. */
    fun step() {
        shadowOf(connectivity).networkCallbacks.filter { toldCallbacks.add(it) }.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
        }
        val shadowApp = shadowOf(app)
        while (shadowApp.peekNextStartedService() != null) {
            val intent = shadowApp.nextStartedService
            val type = Class.forName(intent.component!!.className)
            @Suppress("UNCHECKED_CAST")
            val service = services[type]?.takeUnless { it.get().let { s -> shadowOf(s).isStoppedBySelf } }
                ?: Robolectric.buildService(type as Class<Service>, intent).create().also { services[type] = it }
            service.withIntent(intent).startCommand(0, 1)
        }
        while (shadowApp.peekNextStartedActivity() != null) {
            val intent = shadowApp.nextStartedActivity
            if (intent.component?.packageName == app.packageName) start(intent) else startedElsewhere += intent
        }
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        compose.mainClock.advanceTimeBy(50)
    }

    /** Lets the device run until done, for at most 60 s (the machine may be busy). */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            if (System.currentTimeMillis() > end)
                error("timed out waiting for $what; the screen:\n" + runCatching { compose.onAllNodes(isRoot()).printToString(9) }.getOrNull())
            step()
            Thread.sleep(10)
        }
    }

    /** Goes through the first start's intro as a user does: next, next, get started, skip the artists. */
    fun passSplash() {
        for (button in listOf("Next", "Next", "Get started", "skip")) tap(button)
        waitFor("the splash to close") { !shows("Get started") }
    }

    /** Taps the first control showing the text, once it shows, scrolled into view as a user does. */
    fun tap(text: String, exact: Boolean = false) {
        waitFor("\"$text\" to tap") {
            compose.onAllNodes(hasText(text, substring = !exact, ignoreCase = true) and hasClickAction()).fetchSemanticsNodes().isNotEmpty()
        }
        val node = compose.onAllNodes(hasText(text, substring = !exact, ignoreCase = true) and hasClickAction()).onFirst()
        runCatching { node.performScrollTo() }
        node.performClick()
        step()
    }

    /** Presses the first item showing the text long, once it shows, scrolled to as a user does. */
    fun longPress(text: String) {
        scrollTo(text)
        val node = compose.onAllNodes(hasText(text, substring = true, ignoreCase = true)).onFirst()
        runCatching { node.performScrollTo() }
        node.performTouchInput { longClick() }
        step()
    }

    /** Types into the screen's first text field, once it shows, as a user does. */
    fun type(text: String) {
        waitFor("a text field") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(text)
        step()
    }

    /** Scrolls the screen's lists until the text is there, as a user does, while they load. */
    fun scrollTo(text: String) = waitFor("\"$text\" to scroll to") {
        val lists = compose.onAllNodes(hasScrollToNodeAction())
        shows(text) || lists.fetchSemanticsNodes().indices.any {
            runCatching { lists[it].performScrollToNode(hasText(text, substring = true, ignoreCase = true)) }.isSuccess
        }
    }

    fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty()

    fun waitForText(text: String) = waitFor("\"$text\" on the screen") { shows(text) }

    /** Draws the app's windows (the activity's and any dialog over it) into target/screenshots/[name].png. */
    fun screenshot(activity: Activity, name: String): File {
        val main = activity.window.decorView
        val bitmap = Bitmap.createBitmap(main.width.coerceAtLeast(1), main.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val windows = WindowManagerGlobal.getInstance()
        for (root in windows.viewRootNames.map { windows.getRootView(it) }) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        return File("target/screenshots/$name.png").apply {
            parentFile!!.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Ends what was started, as the system does when the app goes away. */
    fun close() {
        snapshotWrites.dispose()
        activities.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        services.values.forEach { runCatching { it.destroy() } }
        // With the process go its media session and player (a session id is process-wide).
        services.values.map { it.get() }.filterIsInstance<PlayerService>().forEach { it.mediaSession.release() }
        app.player.release()
    }
}
