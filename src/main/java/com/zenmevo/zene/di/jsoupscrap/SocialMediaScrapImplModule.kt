/*
 * Whoever injects SocialMediaScrapsImplInterface receives the one SocialMediaScrapsImpl held by
 * the singleton component for the app's lifetime.
 */
package com.zenmevo.zene.di.jsoupscrap

import com.zenmevo.zene.data.onlinesongs.jsoupscrap.social.SocialMediaScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.social.SocialMediaScrapsImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SocialMediaScrapImplModule {
    /**
     * Only the parameter and return types matter here; Dagger must already know how to construct
     * SocialMediaScrapsImpl.
     */
    @Binds
    @Singleton
    abstract fun socialMediaScrapImpl(socialMediaScrapImpl: SocialMediaScrapsImpl): SocialMediaScrapsImplInterface
}
