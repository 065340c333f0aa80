/*
 * Wires SubtitlesScrapsImplInterface to a single SubtitlesScrapsImpl that lives as long as the
 * application-level Hilt component.
 */
package com.zenmevo.zene.di.jsoupscrap

import com.zenmevo.zene.data.onlinesongs.jsoupscrap.subtitles.SubtitlesScrapsImpl
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.subtitles.SubtitlesScrapsImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SubtitleScrapImplModule {
    @Binds
    @Singleton
    abstract fun subtitleScrapImpl(subtitleScrapImpl: SubtitlesScrapsImpl): SubtitlesScrapsImplInterface
}
