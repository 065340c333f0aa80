/*
 * Any class injecting FileUploaderImplInterface gets the one FileUploaderImpl that the application
 * component creates and keeps.
 */
package com.zenmevo.zene.di.onlinemodule

import com.zenmevo.zene.data.onlinesongs.fileuploader.FileUploaderImpl
import com.zenmevo.zene.data.onlinesongs.fileuploader.FileUploaderImplInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class FileUploaderImplementation {
    /**
     * The abstract body is never called; this signature only declares which implementation backs
     * the interface.
     */
    @Binds
    @Singleton
    abstract fun fileUploaderImpl(fileUploaderImpl: FileUploaderImpl): FileUploaderImplInterface
}
