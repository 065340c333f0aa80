package com.zenmevo.zene.data.onlinesongs

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.onlinesongs.config.implementation.RemoteConfigManager
import com.zenmevo.zene.data.onlinesongs.giphy.implementation.GiphyImpl
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.server.ReplacementServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MoodClientsTest {
    @Before
    fun server() {
        ReplacementServer.startForTests()
    }

    private val remoteConfig get() = RemoteConfigManager(RetrofitAPIModule.retrofitZeneAdsService())

    @Test
    fun aGifForTheMood() = runBlocking {
        val giphy = GiphyImpl(RetrofitAPIModule.retrofitGiphyService(), remoteConfig)
        assertEquals("gfHappyDance01", giphy.gifMood("happy").first())
        assertTrue(giphy.gifMood("grumpy").toList().isEmpty())
    }
}
