/*
 * Holds two separate bindings: the general YouTube API interface and the user-playlist interface,
 * each backed by its own singleton implementation for the app's lifetime in the application
 * component.
 */
package com.zenmevo.zene.di.onlinemodule

import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImpl
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.userplaylist.YoutubeMusicPlaylistImpl
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.userplaylist.YoutubeMusicPlaylistImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class YoutubeAPIImplementation {
    /**
     * Every request for YoutubeAPIImplInterface gets the same YoutubeAPIImpl; the body is never
     * called, only read by Dagger.
     */
    @Binds
    @Singleton
    abstract fun youtubeAPIImpl(youtubeAPIImpl: YoutubeAPIImpl): YoutubeAPIImplInterface

    /**
     * This binding is scoped on its own, so YoutubeMusicPlaylistImpl and YoutubeAPIImpl remain
     * distinct shared instances.
     */
    @Binds
    @Singleton
    abstract fun youtubeMusicPlaylistImpl(youtubeMusicPlaylistImpl: YoutubeMusicPlaylistImpl): YoutubeMusicPlaylistImplInterface
}
