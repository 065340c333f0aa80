/*
 * Shows the current track's lyrics and keeps them in step with an ExoPlayer by checking its
 * position once per second. A coroutine started from a DisposableEffect splits the view model's
 * lyrics string into lines. For timed lyrics it also finds the index of the line that matches the
 * player's formatted position. It writes the results into remembered Compose state. The composable
 * reads that state to show a shimmer placeholder, a no-lyrics message, an auto-scrolling pager
 * that highlights past lines, or a plain scrolling column.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer

import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.theme.Purple40
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.presenter.ui.musicplayer.utils.Utils
import com.zenmevo.zene.viewmodel.PlayerViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@Composable
fun MusicPlayerLyrics(playerViewModel: PlayerViewModel, player: ExoPlayer) {
    val coroutineScope = rememberCoroutineScope()
    val job = remember { mutableStateOf<Job?>(null) }
    // Starts with one empty line rather than none, so the no-lyrics branch stays hidden before the
    // first poll. Until then, a non-null lyricsInfo renders a column holding one blank line.
    val text = remember { mutableStateListOf("") }
    // Index into text of the line being sung. It is only updated for subtitle lyrics and starts at
    // 0, so the first line is highlighted before any match.
    val currentTextPosition = remember { mutableIntStateOf(0) }
    // Chooses the pager layout. It is set together with text, so the layout and the list it
    // indexes change in the same update.
    val isSubtitles = remember { mutableStateOf(false) }

    // A null lyricsInfo draws a shimmering placeholder box instead of any text.
    if (playerViewModel.lyricsInfo == null) {
        Spacer(modifier = Modifier.height(50.dp))
        Spacer(
            modifier = Modifier
                .padding(9.dp)
                .fillMaxWidth()
                .height(150.dp)
                .clip(RoundedCornerShape(15.dp))
                .background(brush = shimmerBrush()),
        )
        Spacer(modifier = Modifier.height(50.dp))
    } else if (text.size == 0) {
        // Reached only after a poll has produced an empty list, meaning the lyrics split into no
        // non-blank pieces.
        Spacer(modifier = Modifier.height(50.dp))
        TextThin(
            text = stringResource(R.string.no_lyrics_found),
            modifier = Modifier.fillMaxWidth(),
            align = true,
        )
        Spacer(modifier = Modifier.height(50.dp))
    } else {
        Spacer(modifier = Modifier.height(50.dp))


        if (isSubtitles.value) {
            // The page count lambda reads text.size, so the number of pages follows the list each
            // time the poller replaces it.
            val pagerState =
                rememberPagerState(initialPage = 0, pageCount = {
                    text.size
                })

            VerticalPager(
                modifier = Modifier
                    .padding(9.dp)
                    .fillMaxWidth()
                    .height(350.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(Purple40),
                state = pagerState,
                contentPadding = PaddingValues(top = 150.dp, bottom = 100.dp),
            ) { page ->
                if (page == 0) {
                    TextSemiBold(
                        text = stringResource(R.string.lyrics),
                        modifier = Modifier.padding(horizontal = 7.dp),
                        fontSize = 25,
                    )
                }
                // Lines up to and including the current index are white and later ones are gray.
                // For example, with currentTextPosition 2, pages 0 to 2 are white.
                TextSemiBold(
                    text = text[page],
                    align = true,
                    modifier = Modifier.padding(horizontal = 7.dp),
                    textColor = if (page <= currentTextPosition.intValue) Color.White else Color.Gray,
                    fontSize = 20,
                )
            }

            // Keyed on the index, so the pager animates only when the poller moves to a different
            // line.
            LaunchedEffect(currentTextPosition.intValue) {
                pagerState.animateScrollToPage(currentTextPosition.intValue)
            }
        } else {
            Column(
                modifier = Modifier
                    .padding(9.dp)
                    .fillMaxWidth()
                    .height(320.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(Purple40)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Spacer(modifier = Modifier.height(30.dp))
                TextSemiBold(
                    text = stringResource(R.string.lyrics),
                    modifier = Modifier.padding(horizontal = 7.dp),
                    fontSize = 20,
                )
                Spacer(modifier = Modifier.height(30.dp))

                // In this mode the list holds a newline entry after each line, and these render as
                // blank spacing between the lyrics.
                text.forEach {
                    TextSemiBold(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 7.dp),
                        fontSize = 20,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(50.dp))
    }

    // Keyed on Unit, so one polling loop starts when the composable enters the composition, and
    // onDispose cancels it when it leaves.
    DisposableEffect(Unit) {
        // Polls the player position every second to keep the lyrics in sync
        job.value = coroutineScope.launch {
            while (true) {
                // lyricsInfo is read again on every pass, so lyrics that arrive after the loop
                // starts are picked up within a second. The delay below still runs when it is
                // null.
                playerViewModel.lyricsInfo?.let {
                    val list = ArrayList<String>()

                    val currentCheck = Utils.formatExoplayerDuration(player.currentPosition)

                    // Splitting on the opening bracket leaves each piece as a timestamp, a closing
                    // bracket, then the text. For example, "[a]Hello[b]World" gives "a]Hello" and
                    // "b]World". Blank pieces, such as the empty one before a leading bracket, are
                    // dropped.
                    val parts = it.lyrics.split("[").filter { p -> p.trim().isNotEmpty() }

                    if (it.subtitles) {
                        // Indices count the same pieces as the text list. When several pieces
                        // contain the formatted position, the last one wins.
                        parts.forEachIndexed { index, s ->
                            if (s.contains(currentCheck) && index != currentTextPosition.intValue) {
                                currentTextPosition.intValue = index
                            }
                        }
                    }

                    // Keeps only the text after the first closing bracket. A piece with no closing
                    // bracket is kept whole, because substringAfter returns the original string
                    // when the delimiter is missing.
                    parts.forEach { l ->
                        list.add(l.substringAfter("]").trim())
                        // Plain lyrics get a newline entry after every line, so their list is
                        // twice as long as parts. The highlight index is only computed for
                        // subtitles, where list indices match parts one to one.
                        if (!it.subtitles) {
                            list.add("\n")
                        }
                    }

                    // Clearing and refilling is skipped when the comparison finds the lists equal,
                    // and isSubtitles changes only together with the new content.
                    if (text != list) {
                        text.clear()
                        text.addAll(list.toList())
                        isSubtitles.value = it.subtitles
                    }
                }
                delay(1.seconds)
            }
        }
        onDispose { job.value?.cancel() }
    }
}
