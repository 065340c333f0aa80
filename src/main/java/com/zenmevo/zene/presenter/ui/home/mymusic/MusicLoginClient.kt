package com.zenmevo.zene.presenter.ui.home.mymusic

import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.db.datastore.saveAppleMusicToken
import com.zenmevo.zene.data.db.datastore.saveYtMusicToken
import com.zenmevo.zene.domain.WebMusicLoginTokens
import com.zenmevo.zene.presenter.ui.home.mymusic.playlistimport.PlaylistImportersType
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking

/**
 * Keeps a service's sign-in page in its web view and watches the page's requests (off the main
 * thread). The first request sent as the signed-in user has its token (with the cookies of its
 * address) stored for the importer; then [signedIn] is called, once.
 */
internal class MusicLoginClient(
    private val type: PlaylistImportersType,
    private val signedIn: () -> Unit,
) : WebViewClient() {
    private val done = AtomicBoolean(false)

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        if (!done.get() && saveSignIn(request) && done.compareAndSet(false, true)) signedIn()
        return null
    }

    private fun saveSignIn(request: WebResourceRequest): Boolean {
        val authorization = request.header("Authorization") ?: return false
        val bearer = authorization.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
        val cookie = { CookieManager.getInstance().getCookie(request.url.toString()) }
        when (type) {
            // the web player calls Spotify's API with the user's token
            PlaylistImportersType.SPOTIFY -> DataStorageManager.spotifyToken = flowOf(bearer ?: return false)
            // only a signed-in page signs its requests to YouTube Music
            PlaylistImportersType.YOUTUBE_MUSIC -> {
                if (!authorization.startsWith("SAPISIDHASH")) return false
                runBlocking { flowOf(WebMusicLoginTokens(cookie(), authorization)).saveYtMusicToken() }
            }
            // the library requests carry the developer token and, once signed in, the user's token
            PlaylistImportersType.APPLE_MUSIC -> {
                val userToken = request.header("Media-User-Token")
                if (bearer == null || userToken.isNullOrEmpty()) return false
                val cookies = cookie()?.takeIf { it.contains("media-user-token=") } ?: "media-user-token=$userToken"
                runBlocking { flowOf(WebMusicLoginTokens(cookies, bearer)).saveAppleMusicToken() }
            }
        }
        return true
    }

    private fun WebResourceRequest.header(name: String): String? =
        requestHeaders.entries.firstOrNull { it.key.equals(name, true) }?.value

    companion object {
        /** Where each service's sign-in starts; it goes on to the user's playlists. */
        fun loginUrl(type: PlaylistImportersType) = when (type) {
            PlaylistImportersType.SPOTIFY ->
                "https://accounts.spotify.com/login?continue=https%3A%2F%2Fopen.spotify.com%2Fcollection%2Fplaylists"
            PlaylistImportersType.YOUTUBE_MUSIC ->
                "https://accounts.google.com/ServiceLogin?service=youtube&continue=https%3A%2F%2Fmusic.youtube.com%2Flibrary%2Fplaylists"
            PlaylistImportersType.APPLE_MUSIC -> "https://music.apple.com/library/playlists"
        }
    }
}
