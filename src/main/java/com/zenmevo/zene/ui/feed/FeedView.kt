/*
 * Builds the feed screen as a lazy column that reads viewModel.feedItems, and on entering
 * composition logs the feed-open event and asks the view model to fetch the feed.
 */
package com.zenmevo.zene.ui.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.ui.theme.DarkCharcoal
import com.zenmevo.zene.ui.view.ArtistsCardView
import com.zenmevo.zene.ui.view.TitleHeaderRow
import com.zenmevo.zene.utils.FirebaseLogEvents
import com.zenmevo.zene.viewmodel.ZeneViewModel

@Composable
fun FeedView(viewModel: ZeneViewModel) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(DarkCharcoal)
    ) {
        // The header shows in every feed state; keys 1, 3, 4 and 5 are distinct fixed keys.
        item(1) {
            FeedHeader(viewModel)
        }

        // Error, Empty and Loading add nothing, leaving only the header.
        when (val r = viewModel.feedItems) {
            is APIResponse.Error, APIResponse.Empty, APIResponse.Loading -> {

            }

            is APIResponse.Success -> {

                // Artists, not posts, pick the branch: with artists but null posts, the title and
                // spacer show with no cards.
                if (r.data.artists.isNullOrEmpty().not()) {
                    item(3) {
                        TitleHeaderRow(text = "News Feeds")
                    }

                    items((r.data.posts ?: listOf())) {
                        ArtistsCardView(it, r.data.artists)
                    }

                    item(4) {
                        Spacer(modifier = Modifier.height(25.dp))
                    }
                } else {
                    item(5) {
                        RemindToFollowYourArtist()
                    }
                }

            }
        }

    }

    // Keyed on Unit, this runs once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) {
        FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.OPEN_APP_FEED)
        viewModel.startGettingFeed()
    }
}
