/*
 * Provides the app's playback objects as singletons of the application component. There are music
 * audio attributes, an ExoPlayer whose media URIs pass through RetrofitAPIModule.serverUrl, a
 * MediaSession over that same player, and a separate ArtistsThumbnailVideoPlayer. Since the
 * session receives the singleton player, controllers and the app's screens drive one ExoPlayer
 * instance.
 */
package com.zenmevo.zene.di

import android.content.Context
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaSession
import com.zenmevo.zene.service.player.ArtistsThumbnailVideoPlayer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ExoPlayerModule {

    /**
     * These attributes are passed to the player with handleAudioFocus set to true, so the player
     * requests and releases audio focus itself.
     */
    @Provides
    @Singleton
    fun audioAttributes(): AudioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

    // Media urls go through the same server setting as the app's other requests.
    fun mediaSourceFactory(context: Context) = DefaultMediaSourceFactory(
        ResolvingDataSource.Factory(DefaultDataSource.Factory(context)) {
            // Each data spec is resolved just before it opens. With the server property set, an
            // http or https media URL is redirected to the server. File and content URIs pass
            // through unchanged.
            it.withUri(Uri.parse(RetrofitAPIModule.serverUrl(it.uri.toString())))
        }
    )

    // The one player of the app: the service, the session, the notification and every screen share it.
    @Provides
    @Singleton
    fun exoPlayer(@ApplicationContext context: Context, audio: AudioAttributes): ExoPlayer =
        ExoPlayer.Builder(context)
            .setMediaSourceFactory(mediaSourceFactory(context))
            .setAudioAttributes(audio, true)
            .setHandleAudioBecomingNoisy(true)
            .build()

    /**
     * The session wraps the singleton player, so commands from the notification or other
     * controllers act on the player the app uses.
     */
    @Provides
    @Singleton
    fun mediaSession(@ApplicationContext context: Context, exoPlayer: ExoPlayer): MediaSession =
        MediaSession.Builder(context, exoPlayer).build()

    /**
     * This is a distinct object from the ExoPlayer above, and it is built only from the
     * application context.
     */
    @Provides
    @Singleton
    fun androidExoPlayer(@ApplicationContext context: Context) = ArtistsThumbnailVideoPlayer(context)
}
