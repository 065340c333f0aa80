/*
 * Hilt module that serves SongKickScrapsImplInterface with a single SongKickScrapsImpl for the
 * entire app-wide component.
 */
package com.zenmevo.zene.di.jsoupscrap

import com.zenmevo.zene.data.onlinesongs.jsoupscrap.songkick.SongKickScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.songkick.SongKickScrapsImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SongKickScrapImplModule {
    /**
     * Swapping the implementation means changing only this parameter type; injectors of the
     * interface stay untouched.
     */
    @Binds
    @Singleton
    abstract fun songKickScrapImpl(songKickScrapImpl: SongKickScrapsImpl): SongKickScrapsImplInterface
}
