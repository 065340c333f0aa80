/*
 * Binds RoomDBInterface to one RoomDBImpl held by the singleton component for the app's lifetime.
 */
package com.zenmevo.zene.di.remotemodule

import com.zenmevo.zene.data.db.impl.RoomDBImpl
import com.zenmevo.zene.data.db.impl.RoomDBInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RoomDBImplementation {
    /**
     * Dagger must already know how to build RoomDBImpl; this signature only maps the interface to
     * it.
     */
    @Binds
    @Singleton
    abstract fun roomImpl(roomDBImpl: RoomDBImpl): RoomDBInterface
}
