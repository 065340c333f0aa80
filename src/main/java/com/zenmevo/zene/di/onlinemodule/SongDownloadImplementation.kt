/*
 * Provides SongDownloaderInterface through a single SongDownloaderImpl that lives as long as the
 * application-level component.
 */
package com.zenmevo.zene.di.onlinemodule

import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderImpl
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SongDownloadImplementation {
    /**
     * SongDownloaderImpl must be injectable for this to compile; only the types matter to Dagger.
     */
    @Binds
    @Singleton
    abstract fun songDownloadImpl(songDownloaderImpl: SongDownloaderImpl): SongDownloaderInterface
}
