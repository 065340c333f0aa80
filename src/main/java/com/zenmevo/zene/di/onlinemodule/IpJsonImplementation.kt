/*
 * Wires IpJsonImplInterface to one IpJsonImpl that lives as long as the app-wide singleton
 * component.
 */
package com.zenmevo.zene.di.onlinemodule

import com.zenmevo.zene.data.onlinesongs.ip.implementation.IpJsonImpl
import com.zenmevo.zene.data.onlinesongs.ip.implementation.IpJsonImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class IpJsonImplementation {
    /**
     * Dagger must be able to build IpJsonImpl itself; this signature only maps the interface to
     * it.
     */
    @Binds
    @Singleton
    abstract fun ipJsonImpl(ipJsonImpl: IpJsonImpl): IpJsonImplInterface
}
