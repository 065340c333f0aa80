package com.zenmevo.zene

import android.app.Activity
import android.app.Instrumentation
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.view.children
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.presenter.MainActivity
import com.zenmevo.zene.server.ReplacementServer
import com.zenmevo.zene.service.PlayerService
import java.io.File
import java.time.Duration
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
    private var online = true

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

    /** The intents the app started for other apps (a share, a browser page), last one last. */
    val toOtherApps = mutableListOf<Intent>()

    /**
     * How the device's other apps answer an activity started for a result, by the intent's action:
     * Google's account picker gives back the device's account (GoogleSignIn.deviceAccount).
     */
    val answers = mutableMapOf<String, (Intent) -> Instrumentation.ActivityResult>(
        GoogleSignIn.ACTION_SIGN_IN to {
            Instrumentation.ActivityResult(if (GoogleSignIn.deviceAccount != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, Intent())
        }
    )

    init {
        shadowOf(connectivity).setDefaultNetworkActive(true)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
    }

    /** The device loses its network: none is active any more, and the callbacks told of it hear it is lost. */
    fun goOffline() {
        online = false
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).setDefaultNetworkActive(false)
        toldCallbacks.forEach { it.onLost(network) }
        step()
    }

    /** Starts MainActivity as the launcher does, or with an app link as a link tap does. */
    fun launch(link: String? = null): MainActivity {
        val intent = if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        intent.component = ComponentName(app, MainActivity::class.java)
        return start(intent) as MainActivity
    }

    /** Creates, starts and shows the activity of the intent; a singleTop one on top gets it as a new intent. */
    fun start(intent: Intent): Activity {
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) activities.forEach { it.get().finish() }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val top = activities.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }
        if (top?.get()?.javaClass == type &&
            app.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
        ) return top.newIntent(intent).get().also { step() }
        return Robolectric.buildActivity(type, intent).also { activities += it }.setup().get().also { step() }
    }

    /** The activity of this type that was started last, if any. */
    inline fun <reified T : Activity> activity(): T? = activities.map { it.get() }.lastOrNull { it is T } as T?

    /** What the system does between two looks: callbacks, started services and activities, the looper, time. */
    fun step() {
        if (online) shadowOf(connectivity).networkCallbacks.filter { toldCallbacks.add(it) }.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
        }
        val shadowApp = shadowOf(app)
        services.entries.filter { shadowOf(it.value.get()).isStoppedBySelf }.forEach { services.remove(it.key); it.value.destroy() }
        while (shadowApp.peekNextStartedService() != null) {
            val intent = shadowApp.nextStartedService
            val type = Class.forName(intent.component!!.className)
            @Suppress("UNCHECKED_CAST")
            val service = services[type]
                ?: Robolectric.buildService(type as Class<Service>, intent).create().also { services[type] = it }
            service.withIntent(intent).startCommand(0, 1)
        }
        while (shadowApp.peekNextStartedActivity() != null) {
            val intent = shadowApp.nextStartedActivity
            if (intent.component?.packageName == app.packageName) start(intent) else toOtherApps += intent
        }
        activities.lastOrNull()?.get()?.let { top ->
            while (true) {
                val asked = shadowOf(top).peekNextStartedActivityForResult() ?: break
                val answer = answers[asked.intent.action]?.invoke(asked.intent) ?: break
                shadowOf(top).receiveResult(shadowOf(top).nextStartedActivityForResult.intent, answer.resultCode, answer.resultData)
            }
        }
        activities.filter { it.get().isFinishing }.forEach { activities -= it; it.pause().stop().destroy() }
        Snapshot.sendApplyNotifications()
        // 50 ms pass on the device's clock too (the app's main-thread delays and the player's thread run by it).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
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

    /** The page in the app's web view sends [url] (as its script does): handed to the view's client. */
    fun webRequest(url: String, headers: Map<String, String>) {
        val web = windows().flatMap { it.allViews() }.filterIsInstance<WebView>().last()
        shadowOf(web).webViewClient.shouldInterceptRequest(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = headers
        })
        step()
    }

    private fun windows() = WindowManagerGlobal.getInstance().let { w -> w.viewRootNames.map { w.getRootView(it) } }

    private fun View.allViews(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.allViews() }?.toList() ?: emptyList())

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

    fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty()

    fun waitForText(text: String) = waitFor("\"$text\" on the screen") { shows(text) }

    /** Whether this activity's own windows show the text (another activity's screens are not looked at). */
    fun shows(activity: Activity, text: String): Boolean {
        fun roots(view: View): List<RootForTest> =
            if (view is RootForTest) listOf(view) else (view as? ViewGroup)?.children?.flatMap { roots(it) }?.toList().orEmpty()
        return roots(activity.window.decorView).any { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).any { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text, ignoreCase = true) } == true
            }
        }
    }

    /** Scrolls the screen's lists, as a user does, until one holds a line with [text]. */
    fun scrollTo(text: String) = waitFor("\"$text\" in a list") {
        val lists = compose.onAllNodes(hasScrollToNodeAction())
        shows(text) || lists.fetchSemanticsNodes().indices.any {
            runCatching { lists[it].performScrollToNode(hasText(text, substring = true, ignoreCase = true)) }.isSuccess
        }
    }

    /** Draws the app's windows (the activity's and any dialog over it) into target/screenshots/[name].png. */
    fun screenshot(activity: Activity, name: String): File {
        val main = activity.window.decorView
        val bitmap = Bitmap.createBitmap(main.width.coerceAtLeast(1), main.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in windows()) {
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
