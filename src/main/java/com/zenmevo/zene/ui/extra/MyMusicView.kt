/*
 * Shows a 12-column lazy grid of either a song history or saved playlists, chosen by the tab value
 * that the header switch sets. Changing the tab resets paging, logs an analytics event and asks
 * the view model for page zero. Each load-more tap advances the page and requests the next page
 * for the current tab. The spinner, empty states and load-more button follow view-model flags read
 * on each composition.
 */
package com.zenmevo.zene.ui.extra

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zenmevo.zene.R
import com.zenmevo.zene.ui.extra.mymusic.TopHeaderSwitch
import com.zenmevo.zene.ui.extra.playlists.AddPlaylistDialog
import com.zenmevo.zene.ui.theme.darkCharcoal
import com.zenmevo.zene.ui.view.PlaylistsDynamicCards
import com.zenmevo.zene.ui.view.SongDynamicCards
import com.zenmevo.zene.ui.view.TextPoppins
import com.zenmevo.zene.ui.view.isScreenBig
import com.zenmevo.zene.utils.FirebaseLogEvents
import com.zenmevo.zene.utils.FirebaseLogEvents.FirebaseEvents
import com.zenmevo.zene.viewmodel.ZeneViewModel

@Composable
fun MyMusicView(viewModel: ZeneViewModel) {
    val screenBig = isScreenBig()
    // Starts on PLAYLISTS, so the first run of the LaunchedEffect below loads playlists.
    var type by remember { mutableStateOf(MyMusicType.PLAYLISTS) }
    // Holds the index of the last page requested. The tab effect and the playlist dialog reset it
    // to 0.
    var page by remember { mutableIntStateOf(0) }
    var addPlaylist by remember { mutableStateOf(false) }

    // With 12 fixed columns, a span of 12 fills a row, 6 puts two cards per row and 4 puts three
    // per row on big screens.
    LazyVerticalGrid(
        columns = GridCells.Fixed(12), modifier = Modifier
            .fillMaxSize()
            .background(darkCharcoal)
    ) {
        item(1, span = { GridItemSpan(12) }) {
            Spacer(Modifier.height(HeightTopSpacer))
        }

        item(2, span = { GridItemSpan(12) }) {
            TopHeaderSwitch(type, { type = it }, { addPlaylist = true })
        }

        item(3, span = { GridItemSpan(12) }) {
            Spacer(Modifier.height(16.dp))
        }

        // The empty message waits until loading ends, so during the first fetch the spinner shows
        // instead.
        if (viewModel.songHistory.isEmpty() && type == MyMusicType.HISTORY && !viewModel.songHistoryIsLoading) {
            item(20, span = { GridItemSpan(12) }) {
                EmptyHistoryView()
            }
        } else if (type == MyMusicType.HISTORY) {
            // Each song card gets a one-item list holding only itself.
            items(viewModel.songHistory, span = { GridItemSpan(if (screenBig) 4 else 6) }, ) {
                SongDynamicCards(it.asMusicData(), listOf(it.asMusicData()))
            }
        }

        // The playlists empty state is also gated by songHistoryIsLoading, the same flag that
        // drives the spinner below.
        if (viewModel.zeneSavedPlaylists.isEmpty() && type == MyMusicType.PLAYLISTS && !viewModel.songHistoryIsLoading) {
            item(21, span = { GridItemSpan(12) }) {
                EmptyPlaylistsView()
            }
        } else if (type == MyMusicType.PLAYLISTS) {
            items(viewModel.zeneSavedPlaylists, span = { GridItemSpan(if (screenBig) 4 else 6) }) { item ->
                PlaylistsDynamicCards(item)
            }
        }

        item(4, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(30.dp))
        }

        if (viewModel.songHistoryIsLoading) {
            item(5, span = { GridItemSpan(12) }) {
                CircularProgressIndicator(Modifier.padding(16.dp))
            }
        }

        item(6, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(30.dp))
        }

        if (viewModel.doShowMoreLoading) {
            item(7, span = { GridItemSpan(12) }) {
                Row(
                    modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .padding(vertical = 15.dp, horizontal = 6.dp)
                            .clip(RoundedCornerShape(100))
                            .background(Color.Black)
                            .clickable {
                                // The page advances before the request, so after the initial page
                                // 0 the first tap asks for page 1, the next for page 2, and so on.
                                page++
                                if (type == MyMusicType.PLAYLISTS) viewModel.playlists(page) else viewModel.songHistory(page)
                            }
                            .border(1.dp, Color.White, RoundedCornerShape(100))
                            .padding(horizontal = 18.dp, vertical = 9.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        TextPoppins(stringResource(R.string.load_more), size = 15)
                    }
                }
            }
        }

        item(1000, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(1002, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(1003, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }
    }

    if (addPlaylist) {
        AddPlaylistDialog(viewModel) {
            // If the tab was already PLAYLISTS, the keyed effect will not rerun, so the explicit
            // playlists(0) call below is what reloads. If the tab was HISTORY, setting the type
            // also restarts the effect, which requests page 0 again.
            page = 0
            addPlaylist = false
            type = MyMusicType.PLAYLISTS
            viewModel.playlists(page)
        }
    }

    // Keyed on type, this runs on first composition and again on every tab change. A restart
    // cancels the previous run.
    LaunchedEffect(type) {
        // Resets paging so a tab switch always starts from the first page, not where the other tab
        // stopped.
        page = 0
        if (type == MyMusicType.PLAYLISTS) {
            FirebaseLogEvents.logEvents(FirebaseEvents.MY_MUSIC_PERSONAL_PLAYLISTS)
            viewModel.playlists(page)
        } else {
            FirebaseLogEvents.logEvents(FirebaseEvents.MY_MUSIC_SONG_HISTORY)
            viewModel.songHistory(page)
        }
    }
}
