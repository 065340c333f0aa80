/*
 * Renders the search screen as one scrolling list: a pinned header with a back arrow and search
 * bar, then suggestions from the view model's searchSuggestions state, then recent searches from
 * the DataStore history flow. Typing stores the query locally and asks the view model for
 * suggestions, while submitting hands the text to the search callback. Suggestion and history rows
 * share the same click behaviour. On first composition it resets suggestions, clears the query and
 * requests an interstitial ad.
 */
package com.zenmevo.zene.ui.search.view

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R
import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.db.DataStoreManager
import com.zenmevo.zene.ui.theme.darkCharcoal
import com.zenmevo.zene.ui.view.ImageIcon
import com.zenmevo.zene.ui.view.SearchScreenBar
import com.zenmevo.zene.ui.view.SearchTexts
import com.zenmevo.zene.utils.ShowAdsOnAppOpen
import com.zenmevo.zene.viewmodel.HomeViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchInputView(
    homeViewModel: HomeViewModel,
    close: () -> Unit,
    search: (String) -> Unit,
) {
    // History starts as an empty array until the flow emits, so the "no recent searches" message
    // shows on first frames.
    val searchHistory by DataStoreManager.searchHistoryDB.collectAsState(emptyArray())
    var searchQuery by remember { mutableStateOf("") }
    // The cast throws if this composable is hosted outside an Activity, since the ad helper needs
    // one.
    val context = LocalContext.current as Activity

    LazyColumn(Modifier
        .fillMaxSize()
        .background(darkCharcoal)) {
        // The header stays pinned at the top while suggestions and history scroll under it.
        stickyHeader {
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Box(
                    Modifier
                        .padding(top = 42.dp)
                        .offset(x = 4.dp)
                        .clickable { close() }, contentAlignment = Alignment.TopStart) {
                    ImageIcon(R.drawable.ic_arrow_left, 35, Color.White)
                }

                // The first callback stores the new text and requests suggestions for it; the
                // second passes the text to search and keeps it in the bar.
                SearchScreenBar(R.string.search_zene,
                    searchQuery,
                    {
                        searchQuery = it
                        homeViewModel.searchSuggestions(it)
                    }, {
                        search(it)
                        searchQuery = it
                    })

            }
        }
        // Single items use fixed keys 1 to 5, which must stay distinct from each other.
        item(1) { Spacer(modifier = Modifier.height(40.dp)) }

        // Empty and Error add no rows, so the list goes straight on to the recent searches
        // heading.
        when (val searchSuggestions = homeViewModel.searchSuggestions) {
            APIResponse.Empty -> {

            }

            is APIResponse.Error -> {

            }

            APIResponse.Loading -> {
                // Ten placeholder rows stand in for suggestions while the request is pending.
                items(10) {
                    SearchTextLoadingView()
                }
            }

            is APIResponse.Success -> {
                // Each row puts its text in the bar; a submit click runs search, any other click
                // fetches suggestions for that text instead.
                items(searchSuggestions.data) {
                    SearchTexts(
                        it, false,
                        click = { clickSubmit ->
                            searchQuery = it
                            if (clickSubmit) search(it)
                            else homeViewModel.searchSuggestions(it)
                        })
                }

                item(2) { Spacer(modifier = Modifier.height(50.dp)) }
            }
        }
        item(3) {
            Text(
                stringResource(R.string.recent_searches), color = Color.White, modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(), maxLines = 2, overflow = TextOverflow.Ellipsis
            )

            Spacer(modifier = Modifier.height(7.dp))

        }
        // A null history makes this check false, so the else branch renders an empty list and
        // neither rows nor the empty message appear; an empty array shows the message.
        if (searchHistory?.toList()?.isEmpty() == true) {
            item(4) {
                Text(
                    stringResource(R.string.no_recent_searches_found),
                    color = Color.Gray,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        } else {
            // History rows reuse the suggestion click handling, passing true where suggestion rows
            // pass false.
            items(searchHistory?.toList() ?: emptyList()) {
                SearchTexts(
                    it, true,
                    click = { clickSubmit ->
                        searchQuery = it
                        if (clickSubmit) search(it)
                        else homeViewModel.searchSuggestions(it)
                    })
            }
        }
        item(5) { Spacer(modifier = Modifier.height(100.dp)) }
    }

    // The Unit key runs this block once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        homeViewModel.searchSuggestions("", true)
        searchQuery = ""
        ShowAdsOnAppOpen(context).interstitialAds()
    }
}
