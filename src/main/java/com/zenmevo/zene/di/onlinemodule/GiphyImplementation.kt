/*
 * Makes GiphyImplInterface resolve to one shared GiphyImpl across the whole application-wide Hilt
 * component.
 */
package com.zenmevo.zene.di.onlinemodule

import com.zenmevo.zene.data.onlinesongs.giphy.implementation.GiphyImpl
import com.zenmevo.zene.data.onlinesongs.giphy.implementation.GiphyImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class GiphyImplementation {
    /**
     * Replacing GiphyImpl here changes the implementation for every injector of GiphyImplInterface
     * at once.
     */
    @Binds
    @Singleton
    abstract fun giphyImpl(giphyImpl: GiphyImpl): GiphyImplInterface
}
