/*
 * Provides SoundcloudScrapImplInterface through one shared SoundcloudScrapsImpl, created lazily on
 * first request and kept by the application component.
 */
package com.zenmevo.zene.di.jsoupscrap

import com.zenmevo.zene.data.onlinesongs.jsoupscrap.soundcloud.SoundcloudScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.soundcloud.SoundcloudScrapImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SoundcloudScrapImplModule {
    /**
     * Dagger uses this abstract signature as a binding only; the method body never exists and is
     * never invoked.
     */
    @Binds
    @Singleton
    abstract fun soundcloudScrapImpl(soundcloudScrapImpl: SoundcloudScrapsImpl): SoundcloudScrapImplInterface
}
