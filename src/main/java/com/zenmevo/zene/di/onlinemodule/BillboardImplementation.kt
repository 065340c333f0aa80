/*
 * Binds BillboardImplInterface to a single BillboardImpl held by the singleton component for the
 * app's lifetime.
 */
package com.zenmevo.zene.di.onlinemodule

import com.zenmevo.zene.data.onlinesongs.billboard.BillboardImpl
import com.zenmevo.zene.data.onlinesongs.billboard.BillboardImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class BillboardImplementation {
    @Binds
    @Singleton
    abstract fun billboardAPIImpl(billboardAPIImpl: BillboardImpl): BillboardImplInterface
}
