package com.zenmevo.zene.data.onlinesongs.fileuploader

import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * Puts a file online (the profile picture).
 */
interface FileUploaderImplInterface {
    /** The uploaded file's URL; null when the host took no file. */
    suspend fun uploadFile(file: File): Flow<String?>
}
