/*
 * Checks that SongDownloaderImpl turns a song id into an audio URL and that the same OkHttp client
 * can fetch a WAV file from that URL. It also checks that an unknown or blank id gives null rather
 * than an error.
 */
package com.zenmevo.zene.data.onlinesongs

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.onlinesongs.downloader.implementation.SongDownloaderImpl
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.server.ReplacementServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SongDownloaderImplTest {
    @Before
    fun server() {
        ReplacementServer.startForTests()
    }

    /**
     * This is a getter, so each test builds its own downloader on the started server.
     */
    private val downloader get() = SongDownloaderImpl(RetrofitAPIModule.retrofitSaveFromDownloaderService())

    @Test
    fun aSongIdResolvesToAudioTheServerServes() = runBlocking {
        val url = downloader.download("djOrbSat001").first()!!
        assertEquals("https://media.savefrom.net/audio/djOrbSat001.wav", url)
        RetrofitAPIModule.okHttpClient.newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals("audio/wav", it.header("Content-Type"))
            // A WAV file begins with the four bytes RIFF, so this checks the body itself and not
            // only the header.
            assertEquals("RIFF", String(it.body!!.bytes().copyOf(4)))
        }
    }

    @Test
    fun anUnknownOrBlankIdGivesNull() = runBlocking {
        assertNull(downloader.download("unknownId00").first())
        assertNull(downloader.download("").first())
    }
}
