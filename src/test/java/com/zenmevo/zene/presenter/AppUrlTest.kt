package com.zenmevo.zene.presenter

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.utils.Utils.AppUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppUrlTest {
    @Test
    fun sharedLinksAreCapturedAsWhatTheyShare() {
        assertEquals(MusicType.ARTISTS, AppUrl.urlUriType(AppUrl.appUrlArtistsShare("Guns N' Roses & Co")))
        assertEquals(MusicType.ALBUMS, AppUrl.urlUriType(AppUrl.appUrlAlbums("MPREb_x1")))
        assertEquals(MusicType.PARTY, AppUrl.urlUriType(AppUrl.appPartyJoinUrl("room42")))
        // song and radio links as the link dialogs read them (".../s/<id>", ".../radio/<id>")
        val base = AppUrl.appUrlAlbums("x").substringBefore("/album/")
        assertEquals(MusicType.MUSIC, AppUrl.urlUriType("$base/s/abc"))
        assertEquals(MusicType.RADIO, AppUrl.urlUriType("${base.replace("://", "://www.")}/radio/abc"))
    }

    @Test
    fun otherLinksAreNotCaptured() {
        val base = AppUrl.appUrlAlbums("x").substringBefore("/album/")
        assertNull(AppUrl.urlUriType("null")) // an intent without data
        assertNull(AppUrl.urlUriType("https://www.youtube.com/s/abc"))
        assertNull(AppUrl.urlUriType("$base/s/"))
        assertNull(AppUrl.urlUriType("$base/feedback"))
    }

    @Test
    fun followerCountsAreShortenedWithoutRoundingUp() {
        assertEquals("950", Utils.formatNumberToFollowers(950))
        assertEquals("1.5K", Utils.formatNumberToFollowers(1_549))
        assertEquals("999.9K", Utils.formatNumberToFollowers(999_999))
        assertEquals("2M", Utils.formatNumberToFollowers(2_000_000))
        assertEquals("1.2B", Utils.formatNumberToFollowers(1_234_567_890))
    }
}
