/*
 * Makes every injection of SaveFromStoriesImplInterface resolve to the one SaveFromStoriesImpl
 * kept by the singleton component.
 */
package com.zenmevo.zene.di.onlinemodule

import com.zenmevo.zene.data.onlinesongs.instagram.implementation.SaveFromStoriesImpl
import com.zenmevo.zene.data.onlinesongs.instagram.implementation.SaveFromStoriesImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SaveFromStoriesImplementation {
    /**
     * Without this scope each injector would get a fresh SaveFromStoriesImpl, with no state shared
     * between them.
     */
    @Binds
    @Singleton
    abstract fun saveFromStoriesImpl(saveFromStoriesImpl: SaveFromStoriesImpl): SaveFromStoriesImplInterface
}
