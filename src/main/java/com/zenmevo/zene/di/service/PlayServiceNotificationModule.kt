/*
 * Wires PlayerServiceNotificationInterface to one PlayerServiceNotification held for the app's
 * lifetime by the application-level component, shared by every injector.
 */
package com.zenmevo.zene.di.service

import com.zenmevo.zene.service.player.notificationservice.PlayerServiceNotification
import com.zenmevo.zene.service.player.notificationservice.PlayerServiceNotificationInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class PlayServiceNotificationModule {
    /**
     * A second binding of this interface in the same component would fail the build; change the
     * implementation only here.
     */
    @Binds
    @Singleton
    abstract fun playServiceNotification(playerServiceNotification: PlayerServiceNotification): PlayerServiceNotificationInterface
}
