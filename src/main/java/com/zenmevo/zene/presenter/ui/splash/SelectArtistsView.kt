/*
 * Shows a panel where the user picks artists from a three-column grid and can skip the step.
 * SelectArtistsCard reads the view model's top-artists response and shows an error text, a loading
 * bar or the grid. Picked names go into the caller's selectArtists list, and btn tells the caller
 * whether any pick remains. SelectArtistsView draws one tappable tile and passes its artist back
 * through the click callback.
 */
package com.zenmevo.zene.presenter.ui.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import coil.compose.AsyncImage

import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.presenter.theme.blackColor
import com.zenmevo.zene.presenter.theme.darkGreyColor
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.LoadingStateBar
import com.zenmevo.zene.presenter.ui.TextBold
import com.zenmevo.zene.presenter.ui.TextLight
import com.zenmevo.zene.presenter.ui.TextRegular
import com.zenmevo.zene.viewmodel.HomeApiViewModel

import kotlinx.coroutines.flow.flowOf

@Composable
fun SelectArtistsCard(
    selectArtists: SnapshotStateList<String>, btn: (Boolean) -> Unit
) {
    // The view model comes from Hilt. The same instance both supplies topArtistsSelect and
    // receives the fetch and search calls below.
    val home: HomeApiViewModel = hiltViewModel()
    // The list starts with one null entry. The artists check in the grid filters it out, because a
    // null artists value falls back to an empty string.
    val wholeArtists = remember { mutableStateListOf<MusicData?>(null) }

    // The panel is 20 dp shorter than the screen. For example, a 700 dp screen gives a 680 dp
    // panel.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(darkGreyColor)
            .height((LocalConfiguration.current.screenHeightDp - 20).dp)
    ) {
        Row(
            modifier = Modifier
                .padding(top = 25.dp)
                .padding(horizontal = 6.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.padding(end = 9.dp).weight(1f)) {
                TextBold(stringResource(R.string.select_artists), size = 30)
                Spacer(modifier = Modifier.height(5.dp))
                TextLight(stringResource(R.string.select_from_favourite).lowercase(), size = 14)
            }
            // Tapping skip replaces DataStorageManager.doShowSplashScreen with a flow that emits
            // false.
            TextLight(stringResource(R.string.skip).lowercase(), modifier = Modifier.clickable {
                DataStorageManager.doShowSplashScreen = flowOf(false)
            }, size = 15)
        }

        // The branch follows whatever DataResponse the view model currently holds, so the panel
        // changes as the response moves between states.
        when (val tas = home.topArtistsSelect) {
            DataResponse.Empty -> {}
            is DataResponse.Error -> {
                TextRegular(
                    stringResource(R.string.artists_lists_try_again_later).lowercase(),
                    modifier = Modifier.fillMaxWidth(),
                    doCenter = true,
                    size = 19
                )
            }

            DataResponse.Loading -> {
                LoadingStateBar()
            }

            is DataResponse.Success -> {
                // A null item list counts as empty, so the grid still shows with no artist tiles.
                val topArtists = tas.item ?: emptyList()
                // This addAll runs on every composition of the Success branch, so the same artists
                // can be added more than once. The toSet below collapses those repeats before they
                // reach the grid.
                wholeArtists.addAll(topArtists)
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .padding(top = 7.dp)
                        .fillMaxWidth()
                ) {
                    // This item spans all three columns and has no content, so it sits as a full
                    // row above the tiles. A matching one follows them.
                    item(span = { GridItemSpan(3) }) {}

                    // Converting to a set keeps only distinct entries, by MusicData equality, and
                    // keeps their first-seen order.
                    items(wholeArtists.toSet().toList()) {
                        // Tiles are drawn only for entries that have a non-empty artists value.
                        if ((it?.artists ?: "").isNotEmpty()) {
                            SelectArtistsView(
                                it!!, modifier = Modifier
                                    .padding(3.dp)
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(
                                        if (selectArtists.contains(it.artists ?: "")) mainColor else blackColor
                                    )
                            ) {
                                // A tap toggles the pick. A selected name is removed, and any
                                // other name is added.
                                if (selectArtists.contains(it.artists)) selectArtists.remove(it.artists)
                                else {
                                    selectArtists.add(it.artists ?: "")
                                    // The search on the view model runs only when an artist is
                                    // added, never when one is removed.
                                    it.artists?.let { name -> home.topArtistsSearch(name) }
                                }

                                // After every toggle, the caller learns whether at least one
                                // artist is still selected.
                                btn.invoke(selectArtists.isNotEmpty())
                            }
                        }
                    }

                    item(span = { GridItemSpan(3) }) {}
                }
            }
        }
    }

    // Keyed on Unit, this effect runs once when the card enters composition and asks the view
    // model to load the artist list.
    LaunchedEffect(Unit) {
        home.topArtistsSelects()
    }
}

@Composable
fun SelectArtistsView(musicData: MusicData, modifier: Modifier, click: (MusicData) -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { click.invoke(musicData) },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {

        Spacer(modifier = Modifier.height(20.dp))
        AsyncImage(
            model = musicData.thumbnail,
            contentDescription = "",
            modifier = Modifier
                .padding(12.dp)
                .size(90.dp)
                .clip(RoundedCornerShape(50))
        )
        Spacer(modifier = Modifier.height(7.dp))
        // A null name shows as empty text, and singleLine keeps long names to one line.
        TextRegular(
            musicData.name ?: "",
            modifier = Modifier.fillMaxWidth(),
            doCenter = true,
            singleLine = true,
            size = 13
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}
