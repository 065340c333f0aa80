package com.zenmevo.zene.di.offlinesongmodule

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

// The component installs this module but takes nothing from it: the graph reads no songs from the device.
@Module
@InstallIn(SingletonComponent::class)
object OfflineSongsRead
