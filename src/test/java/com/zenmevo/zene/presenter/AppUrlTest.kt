/*
 * Unit checks of AppUrl.urlUriType and Utils.formatNumberToFollowers. The app's own link base is
 * taken from appUrlAlbums by cutting the text at "/album/", so the tests follow whatever host the
 * app builds its links with.
 */
package com.zenmevo.zene.presenter

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.utils.Utils.AppUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** Rules the link and artist jobs don't meet: which links are the app's, and follower counts. */
@RunWith(AndroidJUnit4::class)
class AppUrlTest {
    @Test
    fun otherLinksAreNotCaptured() {
        val base = AppUrl.appUrlAlbums("x").substringBefore("/album/")
        assertNull(AppUrl.urlUriType("null")) // an intent without data
        assertNull(AppUrl.urlUriType("https://www.youtube.com/s/abc"))
        // A type path with nothing after it is refused, and so is an unknown path under the app's
        // own host.
        assertNull(AppUrl.urlUriType("$base/s/"))
        assertNull(AppUrl.urlUriType("$base/feedback"))
    }

    @Test
    fun theWwwHostIsTheAppsToo() {
        val base = AppUrl.appUrlAlbums("x").substringBefore("/album/")
        assertEquals(MusicType.RADIO, AppUrl.urlUriType("${base.replace("://", "://www.")}/radio/abc"))
    }

    @Test
    fun followerCountsAreShortenedWithoutRoundingUp() {
        // Each case shows truncation rather than rounding: 1,549 gives 1.5K and 999,999 gives
        // 999.9K rather than 1M. Whole values drop the decimal, so 2,000,000 gives 2M.
        assertEquals("950", Utils.formatNumberToFollowers(950))
        assertEquals("1.5K", Utils.formatNumberToFollowers(1_549))
        assertEquals("999.9K", Utils.formatNumberToFollowers(999_999))
        assertEquals("2M", Utils.formatNumberToFollowers(2_000_000))
        assertEquals("1.2B", Utils.formatNumberToFollowers(1_234_567_890))
    }
}
