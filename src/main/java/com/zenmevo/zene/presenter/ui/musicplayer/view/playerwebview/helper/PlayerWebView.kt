package com.zenmevo.zene.presenter.ui.musicplayer.view.playerwebview.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenmevo.zene.R
import com.zenmevo.zene.di.RetrofitAPIModule

/**
 * The YouTube iframe player of one video (R.raw.youtube_iframe_player_mini) in a WebView. The
 * page reports its state through the "Android" interface; the state is Compose state, so the icons
 * drawn over the view follow it. Full screen is the page's own, shown over the activity's window;
 * [fullScreenView] is true while it shows and null otherwise.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class PlayerWebView(
    private val activity: Activity,
    videoId: String,
    private val fullScreenView: MutableState<Boolean?>,
    private val fullScreen: (Boolean) -> Unit,
) : FrameLayout(activity) {

    /** True once the video is ready, so its play, mute and full-screen icons can be used. */
    var showIcons by mutableStateOf(false)
        private set

    // YT.PlayerState: -1 unstarted, 0 ended, 1 playing, 2 paused, 3 buffering, 5 cued
    private var state by mutableIntStateOf(-1)
    private var muted by mutableStateOf(false)

    private val webView: WebView
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    init {
        LayoutInflater.from(activity).inflate(R.layout.web_view_ui, this, true)
        webView = findViewById<WebView>(R.id.web_view)!!
        webView.settings.javaScriptEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.addJavascriptInterface(PageEvents(), "Android")
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                customView = view
                customViewCallback = callback
                (activity.window.decorView as ViewGroup).addView(
                    view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                )
                fullScreenView.value = true
                fullScreen(true)
            }

            override fun onHideCustomView() = exitFullScreen()
        }

        val youtube = "https://www.youtube.com/"
        val page = resources.openRawResource(R.raw.youtube_iframe_player_mini).bufferedReader().use { it.readText() }
            .replace("VIDEO_ID", videoId)
            .replace(youtube, RetrofitAPIModule.serverUrl(youtube))
        webView.loadDataWithBaseURL(RetrofitAPIModule.serverUrl(youtube), page, "text/html", "utf-8", null)
    }

    private inner class PageEvents {
        @JavascriptInterface
        fun onReady() {
            showIcons = true
        }

        @JavascriptInterface
        fun onState(s: Int) {
            state = s
        }

        @JavascriptInterface
        fun onMute(m: Boolean) {
            muted = m
        }
    }

    fun isVideoEnded() = state == 0

    fun isVideoPlaying() = state == 1

    fun isMuted() = muted

    fun play() = webView.evaluateJavascript("play()", null)

    fun pause() = webView.evaluateJavascript("pause()", null)

    fun mute() = webView.evaluateJavascript("mute()", null)

    fun unMute() = webView.evaluateJavascript("unMute()", null)

    fun enterFullScreen() = webView.evaluateJavascript("fullScreen()", null)

    /** Back while in full screen leaves it. */
    fun buttonBackPressed() = exitFullScreen()

    private fun exitFullScreen() {
        val view = customView ?: return
        customView = null
        (activity.window.decorView as ViewGroup).removeView(view)
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        fullScreenView.value = null
        fullScreen(false)
    }

    fun destroy() {
        exitFullScreen()
        webView.destroy()
    }
}
