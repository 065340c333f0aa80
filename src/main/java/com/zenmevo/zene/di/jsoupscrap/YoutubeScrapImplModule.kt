/*
 * Injections of YoutubeScrapInterface receive the single YoutubeScrapsImpl that the app-wide
 * component builds once and reuses.
 */
package com.zenmevo.zene.di.jsoupscrap

import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapInterface
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.youtubescrap.YoutubeScrapsImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class YoutubeScrapImplModule {
    /**
     * A binding for the same interface elsewhere in this component would be rejected at build time
     * as a duplicate.
     */
    @Binds
    @Singleton
    abstract fun youtubeScrapImpl(youtubeScrapsImpl: YoutubeScrapsImpl): YoutubeScrapInterface
}
