/*
 * Binds TopArtistsPlaylistsScrapsInterface to TopArtistsPlaylistsScrapsImpl, one instance per
 * application component, so callers depend only on the interface.
 */
package com.zenmevo.zene.di.jsoupscrap

import com.zenmevo.zene.data.onlinesongs.jsoupscrap.topartistsplaylists.TopArtistsPlaylistsScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.topartistsplaylists.TopArtistsPlaylistsScrapsInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class JsoupScrapImplModule {
    /**
     * Binding the same interface in a second module of this component would fail the build as a
     * duplicate binding.
     */
    @Binds
    @Singleton
    abstract fun jsoupScrapImpl(jsoupScrapImpl: TopArtistsPlaylistsScrapsImpl): TopArtistsPlaylistsScrapsInterface
}
