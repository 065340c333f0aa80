/*
 * Makes every injection of BingScrapsInterface resolve to one shared BingScrapsImpl for the whole
 * app-wide component.
 */
package com.zenmevo.zene.di.jsoupscrap

import com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing.BingScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.bing.BingScrapsInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class BingScrapImplModule {
    /**
     * Dagger reads this signature and never calls it; BingScrapsImpl must itself be injectable for
     * the graph to build.
     */
    @Binds
    @Singleton
    abstract fun bingScrapImpl(bingScrapImpl: BingScrapsImpl): BingScrapsInterface
}
