/*
 * Serves PinterestAPIImplInterface with one shared PinterestAPIImpl for the application-wide Hilt
 * component, so callers see only the interface.
 */
package com.zenmevo.zene.di.onlinemodule

import com.zenmevo.zene.data.onlinesongs.pinterest.implementation.PinterestAPIImpl
import com.zenmevo.zene.data.onlinesongs.pinterest.implementation.PinterestAPIImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class PinterestImplementation {
    /**
     * The body is never executed; Dagger builds PinterestAPIImpl itself and returns it whenever
     * the interface is requested.
     */
    @Binds
    @Singleton
    abstract fun pinterestImpl(pinterestImpl: PinterestAPIImpl): PinterestAPIImplInterface
}
