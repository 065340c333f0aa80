/*
 * Injectors of LastFMImplInterface all share the single LastFMImpl held by the application-level
 * Hilt component.
 */
package com.zenmevo.zene.di.onlinemodule

import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImpl
import com.zenmevo.zene.data.onlinesongs.lastfm.implementation.LastFMImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class LastFMImplementation {
    @Binds
    @Singleton
    abstract fun lastFMImpl(lastFMImpl: LastFMImpl): LastFMImplInterface
}
