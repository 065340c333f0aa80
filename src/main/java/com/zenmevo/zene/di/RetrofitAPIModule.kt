/*
 * Builds every Retrofit service of the app on one shared OkHttp client. That client's interceptor
 * passes each request URL through serverUrl. When the zene.server.url property is set, the request
 * goes to that server with the real host as the first path segment. The player's media source and
 * the image loader reach the same rule by calling serverUrl or using okHttpClient. Each provider
 * builds a fresh Retrofit instance per injection, with a plain-String converter tried before Gson.
 */
package com.zenmevo.zene.di

import com.zenmevo.zene.data.onlinesongs.applemusic.AppleMusicAPIService
import com.zenmevo.zene.data.onlinesongs.config.RemoteConfigService
import com.zenmevo.zene.data.onlinesongs.downloader.SaveFromDownloaderService
import com.zenmevo.zene.data.onlinesongs.giphy.GiphyService
import com.zenmevo.zene.data.onlinesongs.instagram.InstagramInfoService
import com.zenmevo.zene.data.onlinesongs.instagram.SaveFromInstagramService
import com.zenmevo.zene.data.onlinesongs.ip.AWSIpJsonService
import com.zenmevo.zene.data.onlinesongs.ip.IpJsonService
import com.zenmevo.zene.data.onlinesongs.lastfm.LastFMService
import com.zenmevo.zene.data.onlinesongs.news.GoogleNewsService
import com.zenmevo.zene.data.onlinesongs.pinterest.PinterestAPIService
import com.zenmevo.zene.data.onlinesongs.radio.OnlineRadioService
import com.zenmevo.zene.data.onlinesongs.soundcloud.SoundCloudApiService
import com.zenmevo.zene.data.onlinesongs.spotify.music.SpotifyAPIService
import com.zenmevo.zene.data.onlinesongs.spotify.users.SpotifyUsersAPIService
import com.zenmevo.zene.data.onlinesongs.youtube.YoutubeAPIService
import com.zenmevo.zene.data.onlinesongs.youtube.YoutubeMusicAPIService
import com.zenmevo.zene.data.onlinesongs.youtube.YoutubeMusicPlaylistService
import com.zenmevo.zene.data.utils.AppleMusicAPI
import com.zenmevo.zene.data.utils.gsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit services, each with the base URL of its real host.
 *
 * One setting, the JVM system property [SERVER_PROPERTY] ("zene.server.url", e.g.
 * "http://127.0.0.1:8080"), read once when this object loads, points every HTTP call of the app at
 * the replacement server: [serverUrl] maps "https://host/path?q" to "<server>/host/path?q". Unset,
 * URLs are left as they are and the real hosts are used.
 */
@Module
@InstallIn(SingletonComponent::class)
object RetrofitAPIModule {
    /**
     * The property must be set before this object is first used, because server is read only once,
     * at class initialisation.
     */
    const val SERVER_PROPERTY = "zene.server.url"

    val server: String? = System.getProperty(SERVER_PROPERTY)?.trimEnd('/')?.ifEmpty { null }

    /**
     * The URL to fetch for a real URL: unchanged when no server is set, else the server with the
     * real host as first path segment. URLs already on the server, and non-http ones (files,
     * content), pass through.
     */
    fun serverUrl(url: String): String {
        val s = server ?: return url
        // A URL that already starts with the server is returned as it is, so mapping the same URL
        // twice does not nest the prefix.
        if (url.startsWith(s)) return url
        val rest = when {
            url.startsWith("https://") -> url.substring(8)
            url.startsWith("http://") -> url.substring(7)
            else -> return url
        }
        // The server's own scheme, host and port replace the real ones, and the real host, path
        // and query become its path and query.
        return "$s/$rest"
    }

    /** Shared by every service, and by page fetches and images: rewrites each request by [serverUrl]. */
    val okHttpClient: OkHttpClient by lazy {
        // Every service, page fetch and image load shares these limits: 30 seconds to connect and
        // 60 seconds per read.
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                // OkHttp stores the URL with its scheme and host lowercased, so the case-sensitive
                // prefix checks in serverUrl work on requests sent through this client.
                val url = request.url.toString()
                val mapped = serverUrl(url)
                // When the mapping changes nothing, the original request is sent untouched.
                // Otherwise only the URL is replaced, and the method, headers and body are kept.
                chain.proceed(
                    if (mapped == url) request else request.newBuilder().url(mapped).build()
                )
            }
            .build()
    }

    // A body read as String (the plain-text IP, RSS and HTML pages); every other type goes to Gson.
    private object StringConverterFactory : Converter.Factory() {
        /**
         * Returning null for every type except String makes Retrofit move on to the next factory,
         * which is Gson.
         */
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *>? =
            if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
    }

    /**
     * Converter factories are tried in the order they were added, so the String factory must stay
     * ahead of Gson, which would otherwise try to parse plain-text bodies as JSON.
     */
    private fun <T> retrofit(baseUrl: String, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(StringConverterFactory)
        .addConverterFactory(GsonConverterFactory.create(gsonBuilder))
        .build()
        .create(service)

    /**
     * Retrofit requires a base URL that ends in "/", and relative paths such as "browse" resolve
     * against it, so the trailing slash must stay. Two services share this base.
     */
    const val YOUTUBE_MUSIC_BASE_URL = "https://music.youtube.com/youtubei/v1/"
    const val YOUTUBE_BASE_URL = "https://www.youtube.com/youtubei/v1/"
    /**
     * This is the only plain-http base, so serverUrl strips 7 characters from it rather than 8.
     */
    const val IP_JSON_BASE_URL = "http://ip-api.com/"
    const val AWS_IP_BASE_URL = "https://checkip.amazonaws.com/"
    const val SAVE_FROM_BASE_URL = "https://api.savefrom.net/"
    const val REMOTE_CONFIG_BASE_URL = "https://api.music-app.example/"
    const val FILE_UPLOAD_URL = "https://upload.music-app.example/upload"
    const val RADIO_BASE_URL = "https://at1.api.radio-browser.info/"
    const val LAST_FM_BASE_URL = "https://ws.audioscrobbler.com/2.0/"
    const val SPOTIFY_BASE_URL = "https://api.spotify.com/v1/"
    const val GIPHY_BASE_URL = "https://api.giphy.com/v1/"
    const val GOOGLE_NEWS_BASE_URL = "https://news.google.com/rss/"
    const val PINTEREST_BASE_URL = "https://www.pinterest.com/"
    const val SOUNDCLOUD_BASE_URL = "https://api-v2.soundcloud.com/"
    const val INSTAGRAM_BASE_URL = "https://www.instagram.com/"
    const val SAVE_FROM_INSTAGRAM_BASE_URL = "https://api.savefrom.net/instagram/"

    @Provides
    fun retrofitYoutubeMusicApiService(): YoutubeMusicAPIService =
        retrofit(YOUTUBE_MUSIC_BASE_URL, YoutubeMusicAPIService::class.java)

    @Provides
    fun retrofitYoutubeApiService(): YoutubeAPIService =
        retrofit(YOUTUBE_BASE_URL, YoutubeAPIService::class.java)

    /**
     * The signed-in library calls use a separate interface on the same YouTube Music base, and the
     * cookie and authorization headers are passed per call.
     */
    @Provides
    fun retrofitUserYoutubeMusicPlaylistApiService(): YoutubeMusicPlaylistService =
        retrofit(YOUTUBE_MUSIC_BASE_URL, YoutubeMusicPlaylistService::class.java)

    @Provides
    fun retrofitIpJsonService(): IpJsonService = retrofit(IP_JSON_BASE_URL, IpJsonService::class.java)

    @Provides
    fun retrofitAwsIpJsonService(): AWSIpJsonService =
        retrofit(AWS_IP_BASE_URL, AWSIpJsonService::class.java)

    @Provides
    fun retrofitSaveFromDownloaderService(): SaveFromDownloaderService =
        retrofit(SAVE_FROM_BASE_URL, SaveFromDownloaderService::class.java)

    @Provides
    fun retrofitZeneAdsService(): RemoteConfigService =
        retrofit(REMOTE_CONFIG_BASE_URL, RemoteConfigService::class.java)

    @Provides
    fun retrofitOnlineRadioService(): OnlineRadioService =
        retrofit(RADIO_BASE_URL, OnlineRadioService::class.java)

    @Provides
    fun retrofitLastFMApiService(): LastFMService =
        retrofit(LAST_FM_BASE_URL, LastFMService::class.java)

    @Provides
    fun retrofitSpotifyApiService(): SpotifyAPIService =
        retrofit(SPOTIFY_BASE_URL, SpotifyAPIService::class.java)

    /**
     * Both Spotify services share one base and differ only in their interfaces.
     */
    @Provides
    fun retrofitSpotifyUsersApiService(): SpotifyUsersAPIService =
        retrofit(SPOTIFY_BASE_URL, SpotifyUsersAPIService::class.java)

    /**
     * The Apple Music base comes from AppleMusicAPI rather than from the constants above, but its
     * calls still go through the same client and rewriting.
     */
    @Provides
    fun retrofitAppleMusicApiService(): AppleMusicAPIService =
        retrofit(AppleMusicAPI.APPLE_MUSIC_BASE_URL, AppleMusicAPIService::class.java)

    @Provides
    fun retrofitGiphyService(): GiphyService = retrofit(GIPHY_BASE_URL, GiphyService::class.java)

    @Provides
    fun retrofitGoogleNewsService(): GoogleNewsService =
        retrofit(GOOGLE_NEWS_BASE_URL, GoogleNewsService::class.java)

    @Provides
    fun retrofitPinterestService(): PinterestAPIService =
        retrofit(PINTEREST_BASE_URL, PinterestAPIService::class.java)

    @Provides
    fun retrofitSoundCloudService(): SoundCloudApiService =
        retrofit(SOUNDCLOUD_BASE_URL, SoundCloudApiService::class.java)

    @Provides
    fun retrofitInstagramService(): InstagramInfoService =
        retrofit(INSTAGRAM_BASE_URL, InstagramInfoService::class.java)

    @Provides
    fun retrofitSaveFromInstagramService(): SaveFromInstagramService =
        retrofit(SAVE_FROM_INSTAGRAM_BASE_URL, SaveFromInstagramService::class.java)
}
