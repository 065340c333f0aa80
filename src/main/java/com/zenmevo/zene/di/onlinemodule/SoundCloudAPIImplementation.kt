/*
 * Binds SoundCloudImplInterface to one SoundCloudImpl, shared by all injectors within the app-wide
 * Hilt component.
 */
package com.zenmevo.zene.di.onlinemodule

import com.zenmevo.zene.data.onlinesongs.soundcloud.implementation.SoundCloudImpl
import com.zenmevo.zene.data.onlinesongs.soundcloud.implementation.SoundCloudImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SoundCloudAPIImplementation {
    /**
     * A duplicate binding of SoundCloudImplInterface in this component would be rejected at build
     * time.
     */
    @Binds
    @Singleton
    abstract fun soundCloudAPIImpl(soundCloudAPIImpl: SoundCloudImpl): SoundCloudImplInterface
}
