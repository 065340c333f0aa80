/*
 * Builds the home screen's composables: an offline home, an online home feed and the bottom
 * navigation bar. Both home variants lay out a 12-column LazyVerticalGrid, where a span of 12
 * fills a row and a span of 6 puts two cells side by side. HomeView reads section data from view
 * models obtained through hiltViewModel and adds rows for a section only while its DataResponse is
 * Success or Loading. It restores its scroll index from homeNavModel.homeScrollPosition and
 * reports the settled index through homeNavScrolled. BottomNavBar writes the tapped HomeNavigation
 * entry to homeNavModel.homeNav and highlights the entry equal to homeNavV.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.exoplayer.ExoPlayer
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.HomeNavigation
import com.zenmevo.zene.presenter.theme.blackColor
import com.zenmevo.zene.presenter.theme.darkGreyColor
import com.zenmevo.zene.presenter.ui.TextRegular
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.home.online.SongsForYouToExplore
import com.zenmevo.zene.presenter.ui.musicplayer.BottomNavImage
import com.zenmevo.zene.utils.FirebaseEvents
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.RoomDbViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import java.util.UUID

/**
 * Wraps HomeOfflineContent in a one-item, full-width grid so the offline screen gets the same
 * full-size dark grey background as the online grid.
 */
@Composable
fun HomeOfflineView() {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so composables
    // under the same owner share one HomeNavViewModel.
    val homeNavModel: HomeNavViewModel = hiltViewModel()

    LazyVerticalGrid(
        columns = GridCells.Fixed(12), modifier = Modifier
            .fillMaxSize()
            .background(darkGreyColor)
    ) {
        item(span = { GridItemSpan(12) }) {
            HomeOfflineContent(homeNavModel)
        }
    }
}

@Composable
fun HomeView() {
    val homeNavModel: HomeNavViewModel = hiltViewModel()
    val homeApiViewModel: HomeApiViewModel = hiltViewModel()
    val roomDbViewModel: RoomDbViewModel = hiltViewModel()

    // The stored index is read only when the grid state is first remembered, so later changes to
    // homeScrollPosition do not move an already shown list.
    val listState = rememberLazyGridState(homeNavModel.homeScrollPosition.intValue)

    LazyVerticalGrid(
        columns = GridCells.Fixed(12), modifier = Modifier
            .fillMaxSize()
            .background(darkGreyColor), state = listState
    ) {
        // Keys must be unique across the whole grid, including the songId keys added below. Int
        // keys never equal String keys, so a key of 1 cannot clash with a song id "1".
        item(key = 1, span = { GridItemSpan(12) }) {
            HomeViewHeader(homeNavModel)
        }
        item(key = 2, span = { GridItemSpan(12) }) {
            Spacer(
                modifier = Modifier
                    .height(10.dp)
                    .background(blackColor)
            )
        }
        item(key = 3, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(key = 4, span = { GridItemSpan(12) }) {
            TextRegular(
                "Explore",
                Modifier
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 10.dp),
                Color.White,
                false,
                false,
                50
            )
        }
        item(key = 5, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }
        item(key = 6, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(key = 7, span = { GridItemSpan(12) }) {
            HomeViewSection(homeNavModel)
        }

        item(key = 8, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(key = 10, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(key = 11, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(key = 12, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(key = 14, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(0.dp))
        }

        // Only Success adds rows; Loading and any other state leave this section empty. Each
        // songId must be unique, and at most one entry may have a null item or null songId,
        // because each of those maps to the key "".
        val topCountryTrendingSongs = homeApiViewModel.topCountryTrendingSongs
        if (topCountryTrendingSongs is DataResponse.Success) {
            itemsIndexed(topCountryTrendingSongs.item,
                key = { _, m -> m?.songId ?: "" },
                span = { _, _ -> GridItemSpan(12) }) { it, data ->
                TrendingSongItems(it, data)
            }
        }

        item(key = 15, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(key = 16, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(key = 18, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(key = 19, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(key = 20, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        val albumsYouMayLike = roomDbViewModel.albumsYouMayLike
        // The header is added for Loading as well as Success, so it sits above the placeholder
        // cells. Any other state drops both the header and the cells.
        if (albumsYouMayLike is DataResponse.Success || albumsYouMayLike is DataResponse.Loading)
            item(key = 21, span = { GridItemSpan(12) }) {
                TopInfoWithSeeMore(R.string.albums_for_you, null) {}
            }
        if (albumsYouMayLike is DataResponse.Success) {
            // With a span of 6, albums fill two per row. For example, 5 albums take 3 rows, and
            // the last row holds one cell.
            items(albumsYouMayLike.item,
                key = { m -> m.songId ?: "" },
                span = { GridItemSpan(6) }) {
                AlbumItems(it, homeNavModel)
            }
        } else if (albumsYouMayLike is DataResponse.Loading) {
            // random keys for placeholder cells while loading
            items(6, key = { UUID.randomUUID() }, span = { GridItemSpan(6) }) {
                // Six half-width placeholders make three rows.
                ContentBlocks.loading(small = true)
            }
        }

        item(key = 23, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(key = 25, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(key = 26, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(key = 27, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(key = 28, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        // Rows appear in the order they are declared, not in key order, so key 30 shows above key
        // 29.
        item(key = 30, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item(key = 29, span = { GridItemSpan(12) }) {
            SongsForYouToExplore()
        }

        val songsSuggestionForUsers = roomDbViewModel.songsSuggestionForUsers
        // Suggestions use the same two-per-row span. Their songId keys share the same uniqueness
        // rule as the trending rows, and they cannot clash with the album keys only if their ids
        // differ from those too.
        if (songsSuggestionForUsers is DataResponse.Success) {
            itemsIndexed(songsSuggestionForUsers.item,
                key = { _, m -> m.songId ?: "" },
                span = { _, _ -> GridItemSpan(6) }) { it, data ->
                SuggestionItems(it, data)
            }
        } else if (songsSuggestionForUsers is DataResponse.Loading) {
            // Twenty half-width placeholders fill ten rows until the suggestions load.
            items(20, key = { UUID.randomUUID() }, span = { GridItemSpan(6) }) {
                ContentBlocks.loading(small = true)
            }
        }

        item(key = 33, span = { GridItemSpan(12) }) {
            Spacer(modifier = Modifier.height(0.dp))
        }

        item(key = 35, span = { GridItemSpan(12) }) {
            // As the last item, this 100dp spacer extends the scrollable end below the final
            // suggestions.
            Spacer(modifier = Modifier.height(100.dp))
        }
    }

    // reacts to the scroll position once scrolling settles
    LaunchedEffect(listState) {
        // snapshotFlow emits on each change of firstVisibleItemIndex. debounce(500L) passes an
        // index only after it has stayed unchanged for 500 ms, and collectLatest cancels a running
        // homeNavScrolled call when a newer index arrives. For example, passing 3, 4 and 5 within
        // 200 ms and stopping at 5 delivers only 5, about 500 ms after the stop. Keying the effect
        // on listState restarts the collection only when a new state object is remembered.
        snapshotFlow { listState.firstVisibleItemIndex }.debounce(500L).collectLatest {
            homeNavScrolled(homeNavModel, it)
        }
    }

    // A Unit key runs this once each time HomeView enters composition, not on every recomposition,
    // so leaving and returning to the screen logs OPEN_HOME again.
    LaunchedEffect(Unit) {
        FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.OPEN_HOME)
    }
}


/**
 * Stacks BottomNavImage for the given player above a rounded black bar with one tappable icon and
 * label per visible HomeNavigation entry.
 */
@Composable
fun BottomNavBar(modifier: Modifier, player: ExoPlayer) {
    val homeNavModel: HomeNavViewModel = hiltViewModel()

    val iconSize = 25.dp

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomNavImage(player)

        // Modifiers apply in order: both paddings come before clip and background, so the black
        // rounded bar is drawn inset by 12dp on every side and by an extra iconSize below. An Int
        // passed to RoundedCornerShape is a percentage of the shape's size.
        Row(
            modifier = Modifier
                .padding(bottom = iconSize)
                .padding(12.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(80))
                .background(blackColor),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Entries keep their enum declaration order. Those with doShow false are skipped
            // entirely, and SpaceEvenly spreads the rest across the bar.
            HomeNavigation.entries.forEach {
                if (it.doShow) {
                    Column(
                        modifier = Modifier
                            .padding(vertical = 15.dp)
                            .clickable {
                                // The tap writes homeNav, while the highlight below compares
                                // entries against homeNavV.
                                homeNavModel.homeNav = it
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The icon is tinted White when its entry equals homeNavV and Gray
                        // otherwise.
                        Image(
                            painter = painterResource(id = it.img),
                            contentDescription = "",
                            modifier = Modifier.size(iconSize),
                            colorFilter = ColorFilter.tint(
                                if (homeNavModel.homeNavV == it)
                                    Color.White else Color.Gray
                            )
                        )
                        Spacer(Modifier.height(5.dp))
                        // The label uses the same homeNavV check as the icon, so the icon and its
                        // text always change colour together.
                        TextRegular(
                            it.n,
                            Modifier,
                            if (homeNavModel.homeNavV == it) Color.White else Color.Gray,
                            true,
                            false,
                            10
                        )

                    }
                }
            }
        }
    }
}
