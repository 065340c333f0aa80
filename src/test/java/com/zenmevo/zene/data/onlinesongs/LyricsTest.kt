package com.zenmevo.zene.data.onlinesongs

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.subtitles.SubtitlesScrapsImpl
import com.zenmevo.zene.domain.MusicPlayerList
import com.zenmevo.zene.server.ReplacementServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LyricsTest {
    @Before
    fun server() {
        ReplacementServer.startForTests()
    }

    private val lyrics = SubtitlesScrapsImpl()

    @Test
    fun timedLyricsComeFromLrcLib() = runBlocking {
        val l = lyrics.searchSubtitles(MusicPlayerList("Neon Heart", "Nova Lights", "nvLgtCity01")).first()!!
        assertTrue(l.subtitles)
        assertEquals("nvLgtCity01", l.songID)
        assertEquals("[00:05.50] My heart is beating out of tune", l.lyrics.lines()[1])
    }

    @Test
    fun withoutTimedLyricsGeniusGivesThePlainOnes() = runBlocking {
        val l = lyrics.searchSubtitles(MusicPlayerList("Blue Rain", "Maya Keys, Someone", "myKysBlue01")).first()!!
        assertFalse(l.subtitles)
        assertEquals("https://genius.com/maya-keys-blue-rain-lyrics", l.url)
        assertEquals("[Verse 1]\nBlue rain on my window", l.lyrics.lines().take(2).joinToString("\n"))
    }

    @Test
    fun anUnknownSongHasNoLyrics() = runBlocking {
        assertNull(lyrics.searchSubtitles(MusicPlayerList("No Such Song", "Nobody", "x")).first())
    }
}
