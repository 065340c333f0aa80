/*
 * Binds OnlineRadioImplInterface to a single OnlineRadioImpl, created once and handed to every
 * injector in the app component.
 */
package com.zenmevo.zene.di.onlinemodule

import com.zenmevo.zene.data.onlinesongs.radio.implementation.OnlineRadioImpl
import com.zenmevo.zene.data.onlinesongs.radio.implementation.OnlineRadioImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class OnlineRadioImplementation {
    /**
     * Dagger uses only this method's types, not its name, so the name does not need to match the
     * bound types.
     */
    @Binds
    @Singleton
    abstract fun onlineSongImpl(onlineSongImpl: OnlineRadioImpl): OnlineRadioImplInterface
}
