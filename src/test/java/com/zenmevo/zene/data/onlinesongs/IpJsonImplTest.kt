package com.zenmevo.zene.data.onlinesongs

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.onlinesongs.ip.implementation.IpJsonImpl
import com.zenmevo.zene.di.RetrofitAPIModule
import com.zenmevo.zene.server.ReplacementServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class IpJsonImplTest {
    @Before
    fun server() {
        ReplacementServer.startForTests()
    }

    private val ip get() = IpJsonImpl(
        RetrofitAPIModule.retrofitIpJsonService(), RetrofitAPIModule.retrofitAwsIpJsonService()
    )

    @Test
    fun theLookupAnswersForTheCaller() = runBlocking {
        val place = ip.ip().first()!!
        assertEquals("127.0.0.1", place.query)
        assertEquals("San Francisco", place.city)
        assertEquals("US", place.countryCode)
        assertEquals("127.0.0.1", ip.awsIp().first())
    }
}
