/*
 * Serves FacebookScrapsImplInterface from a single FacebookScrapsImpl that the app-wide Hilt
 * component creates once and hands out everywhere.
 */
package com.zenmevo.zene.di.jsoupscrap

import com.zenmevo.zene.data.onlinesongs.jsoupscrap.facebook.FacebookScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.facebook.FacebookScrapsImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class FacebookScrapImplModule {
    @Binds
    @Singleton
    abstract fun facebookScrapImpl(facebookScrapImpl: FacebookScrapsImpl): FacebookScrapsImplInterface
}
