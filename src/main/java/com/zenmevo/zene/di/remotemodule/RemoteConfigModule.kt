/*
 * Serves RemoteConfigInterface with one RemoteConfigManager created by the application-wide Hilt
 * component and reused by every injector.
 */
package com.zenmevo.zene.di.remotemodule

import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigInterface
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RemoteConfigModule {
    @Binds
    @Singleton
    abstract fun remoteConfigManager(remoteConfigManager: RemoteConfigManager): RemoteConfigInterface
}
