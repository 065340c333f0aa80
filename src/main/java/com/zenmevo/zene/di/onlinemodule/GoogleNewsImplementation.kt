/*
 * Provides GoogleNewsInterface through a single GoogleNewsImpl that the application component
 * creates on first use and then reuses.
 */
package com.zenmevo.zene.di.onlinemodule

import com.zenmevo.zene.data.onlinesongs.news.implementation.GoogleNewsImpl
import com.zenmevo.zene.data.onlinesongs.news.implementation.GoogleNewsInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class GoogleNewsImplementation {
    /**
     * A second binding for GoogleNewsInterface in this component would fail compilation as a
     * duplicate binding.
     */
    @Binds
    @Singleton
    abstract fun googleNewsImpl(googleNewsImpl: GoogleNewsImpl): GoogleNewsInterface
}
