/*
 * Serves AppleMusicAPIImplInterface with one AppleMusicAPIImpl shared by every injector in the
 * application-wide Hilt component.
 */
package com.zenmevo.zene.di.onlinemodule

import com.zenmevo.zene.data.onlinesongs.applemusic.implementation.AppleMusicAPIImpl
import com.zenmevo.zene.data.onlinesongs.applemusic.implementation.AppleMusicAPIImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AppleMusicImplementation {
    /**
     * Dagger reads only the types here; AppleMusicAPIImpl must be constructible by the graph, or
     * the build fails.
     */
    @Binds
    @Singleton
    abstract fun appleMusicAPIImpl(appleMusicAPIImpl: AppleMusicAPIImpl): AppleMusicAPIImplInterface
}
