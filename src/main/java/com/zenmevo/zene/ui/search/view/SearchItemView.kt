/*
 * Shows search results in a 12-column lazy grid whose rows depend on the state of
 * homeViewModel.searchQuery, and starts the search for the given term once, when the screen first
 * enters composition. While loading, it shows one full-width row and seven placeholder rows. On
 * success, it shows a column of full-width section rows, then the songs in two or three columns,
 * then a bottom row. Error and empty states add no rows. TopSearchHeader draws a clickable back
 * arrow that calls close, beside the search term in large text.
 */
package com.zenmevo.zene.ui.search.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R
import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.ui.theme.darkCharcoal
import com.zenmevo.zene.ui.view.ImageIcon
import com.zenmevo.zene.ui.view.TextPoppins
import com.zenmevo.zene.ui.view.isScreenBig
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.HomeViewModel

@Composable
fun SearchItemView(
    homeViewModel: HomeViewModel, search: String, close: () -> Unit
) {
    // Sets the song cell span: 4 of 12 columns, so three songs per row, when isScreenBig returns
    // true, and 6, so two per row, otherwise.
    val screenBig = isScreenBig()

    // Twelve fixed columns let spans of 12, 6 and 4 give one, two or three cells per row.
    LazyVerticalGrid(columns = GridCells.Fixed(12), modifier = Modifier
        .fillMaxSize()
        .background(darkCharcoal)) {

        // Binding the state to searchQuery lets the Success branch read its data and pass it to
        // the section rows.
        when (val searchQuery = homeViewModel.searchQuery) {
            is APIResponse.Error -> {}
            // Error and Empty emit no items, so the grid shows only its dark background.
            APIResponse.Empty -> {}
            APIResponse.Loading -> {
                item(key = 50, span = { GridItemSpan(12) }) {
                    searchItemContent2(search, close)
                }
                // Adds seven unkeyed full-width rows from searchItemsLoading, shown until the
                // state leaves Loading.
                items(count = 7, span = { GridItemSpan(12) }) { searchItemsLoading() }
            }

            is APIResponse.Success -> {

                item(key = 52, span = { GridItemSpan(12) }) {
                    searchItemContent5(search, close)
                }
                item(key = 53, span = { GridItemSpan(12) }) {
                    searchItemContent6()
                }

                item(key = 56, span = { GridItemSpan(12) }) {
                    searchItemContent8(searchQuery)
                }
                item(key = 57, span = { GridItemSpan(12) }) {
                    searchItemContent9()
                }

                item(key = 58, span = { GridItemSpan(12) }) {
                    searchItemContent11(searchQuery)
                }
                item(key = 59, span = { GridItemSpan(12) }) {
                    searchItemContent12()
                }

                item(key = 60, span = { GridItemSpan(12) }) {
                    searchItemContent14(searchQuery)
                }
                item(key = 61, span = { GridItemSpan(12) }) {
                    searchItemContent15()
                }

                item(key = 62, span = { GridItemSpan(12) }) {
                    searchItemContent17(searchQuery)
                }
                item(key = 63, span = { GridItemSpan(12) }) {
                    searchItemContent18()
                }
                item(key = 65, span = { GridItemSpan(12) }) {
                    searchItemContent20()
                }

                // Songs are the only rows that do not span the full width, so the grid lays them
                // out side by side.
                val list = searchQuery.data.songs
                items(list,
                    span = { GridItemSpan(if (screenBig) 4 else 6) }) {
                    searchItemsContent(it, searchQuery)
                }

                // Key 1000 keeps the final row's key apart from the small fixed keys used for the
                // section rows.
                item(key = 1000, span = { GridItemSpan(12) }) {
                    bottomSpacers()
                }
            }
        }
    }

    // Keyed on Unit, so this runs once per entry into composition; a later change to search does
    // not start it again. The search call comes before the term is recorded in history.
    LaunchedEffect(Unit) {
        homeViewModel.search(search)
        Utils.enterUniqueSearchHistory(search)
    }
}

@Composable
fun TopSearchHeader(search: String, close: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(70.dp))
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this box is clickable, so only a tap on the arrow calls close.
            Box(
                contentAlignment = Alignment.TopStart, modifier = Modifier.clickable {
                    close()
                }) {
                ImageIcon(resources = R.drawable.ic_arrow_left, sizeDp = 30, Color.White)
            }

            Box(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .weight(1f), contentAlignment = Alignment.TopStart
            ) {
                TextPoppins(search, size = 35)
            }
        }
        Spacer(modifier = Modifier.height(30.dp))
    }
}
