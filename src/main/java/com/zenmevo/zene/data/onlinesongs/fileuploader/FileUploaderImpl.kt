/*
 * Uploads a file to the upload host as a multipart form with the shared OkHttp client and emits
 * the URL from the JSON answer, on the IO dispatcher.
 */
package com.zenmevo.zene.data.onlinesongs.fileuploader

import com.google.gson.JsonObject
import com.zenmevo.zene.data.utils.gsonBuilder
import com.zenmevo.zene.di.RetrofitAPIModule
import java.io.File
import java.net.URLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class FileUploaderImpl @Inject constructor() : FileUploaderImplInterface {

    /**
     * Posts the file as the multipart part "file" to the upload host, which answers
     * {"url": "..."}. A failed request throws into the flow.
     */
    override suspend fun uploadFile(file: File): Flow<String?> = flow {
        // The MIME type comes from the file name's extension. An unknown extension falls back to a
        // generic binary type, so the part still has a content type.
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody(type.toMediaTypeOrNull()))
            .build()
        val request = Request.Builder().url(RetrofitAPIModule.FILE_UPLOAD_URL).post(body).build()
        // use closes the response and its body after the emit or after a throw.
        RetrofitAPIModule.okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw Exception("Upload failed: ${response.code}")
            val json = gsonBuilder.fromJson(response.body?.string(), JsonObject::class.java)
            // A missing, null or non-string url field emits null rather than throwing.
            emit(json?.get("url")?.takeIf { it.isJsonPrimitive }?.asString)
        }
    }.flowOn(Dispatchers.IO)
}
