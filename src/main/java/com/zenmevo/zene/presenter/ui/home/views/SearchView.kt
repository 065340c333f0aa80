/*
 * Builds the search screen as one 12-column lazy grid whose rows are chosen from the trimmed query
 * held in searchInfoText, while the field's raw value lives in text. A search starts when
 * searchInfoText is written, as the voice result does here. That changes query and restarts the
 * LaunchedEffect, which calls searchData and moves the query to the top of the stored history. The
 * grid then reads homeApiViewModel.searchData and shows placeholders, an error message, or the
 * songs in two columns followed by album and artist sections.
 */
package com.zenmevo.zene.presenter.ui.home.views

import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.SearchData
import com.zenmevo.zene.presenter.theme.darkGreyColor
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/** How many past searches the history keeps. */
private const val SEARCH_HISTORY_SIZE = 20

/**
 * The search tab. Before a search: the suggestions for what is typed (more than 2 characters),
 * else the search history. A search (Done, a suggestion, a history row or the voice result) runs
 * on more than 3 characters and shows the songs, albums and artists found; a shorter one shows
 * the message asking for more.
 */
@Composable
fun SearchView() {
    val homeApiViewModel: HomeApiViewModel = hiltViewModel()
    val homeNav: HomeNavViewModel = hiltViewModel()
    val keyboard = LocalSoftwareKeyboardController.current
    val sMusic = stringResource(R.string.search_music_artists_album)

    // text is what the field shows and searchInfoText is the submitted search. Only the second
    // feeds query, so the field can change without starting a request.
    val text = remember { mutableStateOf("") }
    val searchJob = remember { mutableStateOf<Job?>(null) }
    val searchInfoText = remember { mutableStateOf("") }
    // The store gives an array. Null before the first emission becomes an empty list, which shows
    // the no-history message.
    val history = DataStorageManager.searchHistory.collectAsState(null).value?.toList().orEmpty()

    // Only a RESULT_OK result with at least one recognised phrase is used, and its first entry is
    // taken. A cancelled or empty result leaves both the field and the query unchanged.
    val listener = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult
        it.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { said ->
            text.value = said
            searchInfoText.value = said
        }
    }

    // Trimming makes a query of only spaces count as empty, so it falls back to suggestions or
    // history, and " abcd " is searched as "abcd".
    val query = searchInfoText.value.trim()

    // Twelve columns let song rows and placeholders take half a row (span 6) while every other row
    // spans all 12.
    LazyVerticalGrid(
        columns = GridCells.Fixed(12),
        modifier = Modifier
            .fillMaxSize()
            .background(darkGreyColor)
    ) {
        item(
            span = { GridItemSpan(12) },
            content = SearchViewItemContent(
                sMusic, listener, keyboard, text, searchJob, homeApiViewModel, searchInfoText
            )
        )

        // With no submitted query, the grid shows suggestions or history. Suggestions need more
        // than 2 typed characters and a non-empty list: "ab" shows history, while "abc" shows
        // suggestions if any came back.
        if (query.isEmpty()) {
            val suggestions = homeApiViewModel.searchTextSuggestions
            if (text.value.length > 2 && suggestions.isNotEmpty()) items(
                suggestions.size,
                span = { GridItemSpan(12) },
                itemContent = ItemsContentFunction(suggestions, homeApiViewModel, keyboard, searchInfoText)
            ) else {
                item(span = { GridItemSpan(12) }) {
                    TopInfoWithSeeMore(R.string.search_history, null) {}
                }
                // An empty history adds this message, and the items call below then adds zero
                // rows.
                if (history.isEmpty()) item(span = { GridItemSpan(12) }) {
                    SearchMessage(stringResource(R.string.no_search_history))
                }
                // Each past search is its own key. Lazy grid keys must be unique, and the history
                // write below removes the earlier occurrence of a repeated query before adding it
                // again.
                items(
                    history.size,
                    key = ItemKeyFunction({ it }, history),
                    span = ItemSpanFunction({ _, _ -> GridItemSpan(12) }, history),
                    contentType = ItemContentTypeFunction({ null }, history)
                ) {
                    SearchTextHistory(
                        history[it], homeApiViewModel, SearchBarSelectionCallback(keyboard, searchInfoText)
                    )
                }
            }
        } else if (query.length <= 3) item(span = { GridItemSpan(12) }) {
            // A query of 1 to 3 characters gets this message and no request. The LaunchedEffect
            // below uses the same bound of 3.
            SearchMessage(stringResource(R.string.enter_more_then_3_char_to_search))
        } else when (val result = homeApiViewModel.searchData) {
            // Empty adds no rows, leaving only the search bar and the bottom spacer.
            DataResponse.Empty -> {}
            // Six placeholders at span 6 fill three rows of two.
            DataResponse.Loading -> items(6, span = { GridItemSpan(6) }) {
                ContentBlocks.loading(small = true)
            }

            is DataResponse.Error -> item(span = { GridItemSpan(12) }) {
                SearchMessage(stringResource(R.string.error_searching_try_again))
            }

            is DataResponse.Success -> {
                // A null song list is treated as empty, which shows the no-song message under the
                // heading.
                val songs = result.item.songs.orEmpty()
                item(span = { GridItemSpan(12) }) {
                    TopInfoWithSeeMore(R.string.songs, null) {}
                }
                if (songs.isEmpty()) item(span = { GridItemSpan(12) }) {
                    SearchMessage(stringResource(R.string.no_song_found))
                }
                // The content is built once per pass and then called for each index with this item
                // scope.
                val content = SearchViewInfoItemContent(songs, result)
                items(
                    songs.size,
                    span = SearchViewInfoItemSpan({ _, _, _ -> GridItemSpan(6) }, songs),
                    contentType = SearchViewInfoItemType(songs)
                ) { content(this, it) }
                // The album and artist sections appear only when their lists are non-null and
                // non-empty. Each gets the whole result and the navigation view model.
                if (!result.item.albums.isNullOrEmpty()) item(span = { GridItemSpan(12) }) {
                    AlbumsSection(result, homeNav)
                }
                if (!result.item.artists.isNullOrEmpty()) item(span = { GridItemSpan(12) }) {
                    ArtistsSection(result, homeNav)
                }
            }
        }

        // A 200dp blank row at the end is added in every state.
        item(span = { GridItemSpan(12) }) { Spacer(Modifier.height(200.dp)) }
    }

    // Keyed on query, so a new submitted query cancels any run still going and starts another.
    // Submitting the same trimmed query again does not rerun it.
    LaunchedEffect(query) {
        if (query.length <= 3) return@LaunchedEffect
        homeApiViewModel.searchData(query)
        // The query goes to the top of the history; an earlier copy of it is dropped.
        withContext(Dispatchers.IO) {
            // first() reads the stored array once. Example: history [b, a, c] with query a gives
            // [a] + [b, c] = [a, b, c]. With 20 entries and a new query, take drops the last one.
            val old = DataStorageManager.searchHistory.first()?.toList().orEmpty()
            DataStorageManager.searchHistory =
                flowOf((listOf(query) + (old - query)).take(SEARCH_HISTORY_SIZE).toTypedArray())
        }
    }
}

/**
 * One suggestion or past search; a tap hands [search] to [click], which makes it the search.
 * [homeApiViewModel] is passed by the callers; the row needs nothing from it.
 */
@Composable
fun SearchTextHistory(search: String, homeApiViewModel: HomeApiViewModel, click: (String) -> Unit) {
    // The whole row width is the tap target, and the tapped text is passed unchanged to click.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { click(search) }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The history icon is shown for suggestions as well as for past searches.
        SmallIcons(R.drawable.ic_history, 20)
        TextThin(search, Modifier.padding(horizontal = 10.dp), singleLine = true, size = 16)
    }
}

/**
 * Shared by the empty, short-query, not-found and error messages, so they all look the same.
 */
@Composable
private fun SearchMessage(message: String) = TextThin(
    message,
    Modifier
        .fillMaxWidth()
        .padding(20.dp),
    center = true,
    size = 16
)

/** A tap on a song found: plays the songs found from that one. */
internal class SearchViewInfoItemClick(
    private val response: DataResponse<SearchData>,
    private val index: Int
) : () -> Unit {
    // The response is checked again at tap time. For any state other than Success, the tap does
    // nothing. index counts in the same orEmpty song list that the grid shows, so the whole list
    // is passed along with the tapped position.
    override fun invoke() {
        if (response is DataResponse.Success)
            Utils.addAllPlayer(response.item.songs.orEmpty().toTypedArray(), index)
    }
}
