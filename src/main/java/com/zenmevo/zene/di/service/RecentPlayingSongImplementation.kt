/*
 * Provides RecentPlayingSongInterface through a single RecentPlayingSongImpl that the
 * application-wide Hilt component creates once and shares with every injector.
 */
package com.zenmevo.zene.di.service

import com.zenmevo.zene.service.implementation.recentplay.RecentPlayingSongImpl
import com.zenmevo.zene.service.implementation.recentplay.RecentPlayingSongInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RecentPlayingSongImplementation {
    @Binds
    @Singleton
    abstract fun recentPlayingSongImpl(recentPlayingSongImpl: RecentPlayingSongImpl): RecentPlayingSongInterface
}
