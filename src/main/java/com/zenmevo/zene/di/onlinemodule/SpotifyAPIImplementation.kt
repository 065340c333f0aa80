/*
 * Hosts two independent bindings, one for the music API and one for the users API, each resolving
 * its interface to a single shared implementation within the application-wide Hilt component.
 */
package com.zenmevo.zene.di.onlinemodule

import com.zenmevo.zene.data.onlinesongs.spotify.music.implementation.SpotifyAPIImpl
import com.zenmevo.zene.data.onlinesongs.spotify.music.implementation.SpotifyAPIImplInterface
import com.zenmevo.zene.data.onlinesongs.spotify.users.implementation.SpotifyUsersAPIImpl
import com.zenmevo.zene.data.onlinesongs.spotify.users.implementation.SpotifyUsersAPIImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SpotifyAPIImplementation {
    /**
     * SpotifyAPIImpl gets its own scoped instance, separate from the users binding below; changing
     * one does not affect the other.
     */
    @Binds
    @Singleton
    abstract fun spotifyAPIImpl(spotifyAPIImpl: SpotifyAPIImpl): SpotifyAPIImplInterface

    /**
     * Injectors of SpotifyUsersAPIImplInterface share one SpotifyUsersAPIImpl, which Dagger must
     * be able to build.
     */
    @Binds
    @Singleton
    abstract fun spotifyUserAPIImpl(spotifyUserAPIImpl: SpotifyUsersAPIImpl): SpotifyUsersAPIImplInterface
}
