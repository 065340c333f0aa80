/*
 * Any class injecting PlayerServiceActionInterface gets the one PlayerServiceAction that the
 * app-wide Hilt component builds and keeps.
 */
package com.zenmevo.zene.di.service

import com.zenmevo.zene.service.player.playeractions.PlayerServiceAction
import com.zenmevo.zene.service.player.playeractions.PlayerServiceActionInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class PlayServiceActionModule {
    /**
     * The body is never run; Dagger uses this signature to supply PlayerServiceAction wherever the
     * interface is requested.
     */
    @Binds
    @Singleton
    abstract fun playService(playerServiceAction: PlayerServiceAction): PlayerServiceActionInterface
}
