/*
 * Builds the full-screen music player as one twelve-column lazy grid of sections: header, a
 * thumbnail pager over the queue, info, controls, recommendations, footer and a similar-songs
 * block that depends on its load state. The pager and the shown name and artists are kept in step
 * both ways: swiping changes the current page, which rewrites name and artists, and a new playing
 * song scrolls the pager to that song's index. Whenever the playing song's id changes, or the
 * lifecycle reaches STARTED or RESUMED, the view model is asked for similar songs, lyrics and
 * video data, and to store the song. MusicListCards draws the pager, the title and one chip per
 * artist.
 */
package com.zenmevo.zene.ui.player

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.db.model.MusicPlayerData
import com.zenmevo.zene.service.MusicServiceUtils
import com.zenmevo.zene.ui.theme.mainColor
import com.zenmevo.zene.ui.view.ImageIcon
import com.zenmevo.zene.ui.view.TextPoppins
import com.zenmevo.zene.ui.view.imgBuilder
import com.zenmevo.zene.ui.view.isScreenBig
import com.zenmevo.zene.utils.FirebaseLogEvents
import com.zenmevo.zene.viewmodel.MusicPlayerViewModel
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MusicPlayerView(
    playerInfo: MusicPlayerData?,
    musicPlayerViewModel: MusicPlayerViewModel,
    expanded: Boolean = false,
    close: () -> Unit,
) {
    // The page count is read through a lambda, so it follows the queue size on each read and is 0
    // while playerInfo or its list is null.
    val pagerState = rememberPagerState(pageCount = { playerInfo?.list?.size ?: 0 })

    val lvp = LocalLifecycleOwner.current
    // Collected as state so that the lifecycle effect below restarts on every lifecycle state
    // change.
    val lvs = lvp.lifecycle.currentStateFlow.collectAsState()

    // Written by the current-page effect and by scrollThumbnailCard, and read only by
    // MusicListCards for the title and artist chips.
    var name by remember { mutableStateOf("") }
    var artists by remember { mutableStateOf("") }

    val sizeBig = isScreenBig()
    LazyVerticalGrid(
        columns = GridCells.Fixed(12), modifier = Modifier
            .fillMaxSize()
            .background(mainColor)
    ) {
        item(key = 1, span = {
            GridItemSpan(12)
        }) {
            MusicPlayerHeader(expanded, close)
        }
        item(key = 2, span = {
            GridItemSpan(12)
        }) {
            MusicListCards(pagerState, playerInfo, name, artists, close)
        }
        item(key = 3, span = {
            GridItemSpan(12)
        }) {
            MusicPlayerInfo(playerInfo)
        }
        item(key = 4, span = {
            GridItemSpan(12)
        }) {
            MusicPlayerDetails(playerInfo)
        }
        item(key = 5, span = {
            GridItemSpan(12)
        }) {
            MusicPlayerActions(musicPlayerViewModel, playerInfo)
        }
        item(key = 6, span = {
            GridItemSpan(12)
        }) {
            MusicPlayerExtras(musicPlayerViewModel, playerInfo)
        }
        item(key = 7, span = {
            GridItemSpan(12)
        }) {
            MusicPlayerSeparator()
        }
        item(key = 9, span = {
            GridItemSpan(12)
        }) {
            MusicPlayerRecommendations(musicPlayerViewModel)
        }
        item(key = 10, span = {
            GridItemSpan(12)
        }) {
            MusicPlayerFooter()
        }

        val sim = musicPlayerViewModel.similarSongs

        // Error and Empty add no rows, Loading adds a heading and one placeholder, and Success
        // adds a title only when there is at least one song.
        if (sim !is APIResponse.Error && sim !is APIResponse.Empty) {
            if (sim is APIResponse.Loading) {
                item(key = 19, span = {
                    GridItemSpan(12)
                }) {
                    SimilarSongsLoading()
                }
                items(key = {
                    UUID.randomUUID()
                }, span = {
                    GridItemSpan(12)
                }, count = 1) {
                    SimilarSongsPlaceholder()
                }
            } else if (sim is APIResponse.Success) {
                if (sim.data.isNotEmpty()) item(key = 19, span = {
                    GridItemSpan(12)
                }) {
                    SimilarSongsTitle()
                }
                // With twelve columns, a span of 4 puts three songs in a row on big screens and a
                // span of 6 puts two in a row otherwise.
                items(sim.data, span = {
                    val size = if (sizeBig) 4 else 6
                    GridItemSpan(size)
                }) {
                    SimilarSongItem(it, sim.data)
                }
            }
        }
    }

    // Scrolls the pager to the song that is playing and shows its name and artists.
    suspend fun scrollThumbnailCard() {
        // Every entry is checked, so if several share the playing id the pager ends on the last of
        // them.
        playerInfo?.list?.forEachIndexed { index, it ->
            if (it.id == playerInfo.player?.id) {
                try {
                    pagerState.animateScrollToPage(index)
                    name = it.name ?: ""
                    artists = it.artists ?: ""
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }

    // Reruns after each settled page change; for example, a swipe to page 2 shows the name and
    // artists of list[2].
    LaunchedEffect(pagerState.currentPage) {
        // If the page is past the end of the list, get throws and the catch leaves name and
        // artists at their previous values.
        try {
            name = playerInfo?.list?.get(pagerState.currentPage)?.name ?: ""
            artists = playerInfo?.list?.get(pagerState.currentPage)?.artists ?: ""
        } catch (e: Exception) {
            e.message
        }
    }

    // A new id cancels this block and starts it again, so a song change within the one-second wait
    // drops the pending scroll for the older song.
    LaunchedEffect(playerInfo?.player?.id) {
        playerInfo?.player?.id?.let { musicPlayerViewModel.similarSongs(it) }
        playerInfo?.player?.let {
            musicPlayerViewModel.lyrics(it)
            musicPlayerViewModel.videoPlayerData(it)
            musicPlayerViewModel.storeData(it)
        }
        // Only the scroll is delayed; the view model requests go out at once.
        delay(1.seconds)
        scrollThumbnailCard()
    }

    LaunchedEffect(lvs.value) {
        // A return to the foreground usually passes through STARTED and then RESUMED, and each of
        // those runs this branch, including the analytics event.
        when (lvs.value) {
            Lifecycle.State.RESUMED, Lifecycle.State.STARTED -> {
                scrollThumbnailCard()
                playerInfo?.player?.id?.let { musicPlayerViewModel.similarSongs(it) }
                playerInfo?.player?.let {
                    FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.MUSIC_PLAYER_STARTED)
                    musicPlayerViewModel.lyrics(it)
                    musicPlayerViewModel.videoPlayerData(it)
                    musicPlayerViewModel.storeData(it)
                }
            }

            else -> {}
        }
    }

    BackHandler(false) {
        close()
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MusicListCards(
    pagerState: PagerState,
    playerInfo: MusicPlayerData?,
    name: String,
    artists: String,
    close: () -> Unit
) {
    // Converted to dp so the thumbnail can be sized from the screen width; for a 390dp wide
    // screen, 390 / 1.3 gives a 300dp image.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    Spacer(Modifier.height(60.dp))
    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(horizontal = 34.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = imgBuilder(playerInfo?.list?.get(it)?.thumbnail),
                contentDescription = playerInfo?.list?.get(it)?.name,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size((screenWidth.value / 1.3).dp)
            )
            // The play button appears only on cards for songs other than the one now playing.
            if (playerInfo?.player?.id != playerInfo?.list?.get(it)?.id) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(9.dp)
                        .clickable {
                            // Sends the tapped entry together with the whole list, so the service
                            // receives the full queue and not just one song.
                            MusicServiceUtils.sendWebViewCommand(
                                playerInfo?.list?.get(it)!!, playerInfo.list!!
                            )
                        }
                        .clip(RoundedCornerShape(14.dp))
                        .background(mainColor)
                        .padding(8.dp)
                ) {
                    ImageIcon(R.drawable.ic_play, 24)
                }
            }
        }
    }

    Spacer(Modifier.height(25.dp))
    TextPoppins(name, true, size = 22)
    Spacer(Modifier.height(5.dp))

    // The string is not trimmed after splitting; for example, "A, B & C and D" yields "A", " B",
    // "C" and "D", and an empty string yields a single empty chip.
    val split = artists.split(",", " & ", " and ")
    LazyRow(
        modifier = Modifier.fillMaxSize(),
        reverseLayout = false,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        items(split.size) { ArtistChip(split[it], close) }
    }
}
