/*
 * Makes CalenderEventsInterface resolve to a single CalenderEvents shared across the whole
 * application-level component.
 */
package com.zenmevo.zene.di.service

import com.zenmevo.zene.data.utils.calender.CalenderEvents
import com.zenmevo.zene.data.utils.calender.CalenderEventsInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CalenderEventsModule {
    /**
     * Without this scope, each injector would receive its own new CalenderEvents instead of the
     * shared one.
     */
    @Binds
    @Singleton
    abstract fun calenderEvents(calenderEvents: CalenderEvents): CalenderEventsInterface
}
