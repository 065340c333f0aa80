package com.zenmevo.zene.service.workmanager

import com.zenmevo.zene.di.ApplicationModule
import java.io.File

// Only the folder the player reads downloads from; the worker itself is the workers issue's.
class OfflineDownloadManager {
    companion object {
        val songDownloadPath: File
            get() = File(ApplicationModule.context.filesDir, "offline_songs")
    }
}
