package com.zenmevo.zene.data.onlinesongs

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.onlinesongs.fileuploader.FileUploaderImpl
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.server.ReplacementServer
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class FileUploaderImplTest {
    @Before
    fun server() {
        ReplacementServer.startForTests()
    }

    @Test
    fun anUploadedPictureIsServedAtTheAnsweredUrl() = runBlocking {
        val file = File.createTempFile("profile", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 0, -1)) }
        val url = FileUploaderImpl().uploadFile(file).first()!!
        RetrofitAPIModule.okHttpClient.newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals("image/jpeg", it.header("Content-Type"))
            assertEquals(file.readBytes().toList(), it.body!!.bytes().toList())
        }
    }
}
