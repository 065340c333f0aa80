package com.zenmevo.zene.presenter.ui.home.feed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedEntity
import com.zenmevo.zene.data.db.artistsfeed.FeedPostType
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsEntity
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.home.feed.view.FeedNewsItem
import com.zenmevo.zene.presenter.ui.home.feed.view.FeedYoutubeItem
import com.zenmevo.zene.presenter.ui.home.feed.view.PinnedArtistsList
import com.zenmevo.zene.viewmodel.RoomDbViewModel

/** Room under the last feed row for the bottom bar. */
val SETTINGS_HEIGHT = 200.dp

/** The pinned artists in a row that swipes sideways. */
@Composable
fun SwipeArtistView(pinnedArtists: List<PinnedArtistsEntity>) {
    LazyRow(Modifier.fillMaxWidth()) {
        items(pinnedArtists) { PinnedArtistsList(it) }
    }
}

/** The heading above the feed: the names of the pinned artists it follows. */
@Composable
fun FeedArtistName() {
    val model: RoomDbViewModel = hiltViewModel()
    val pinnedArtists = model.pinnedArtists.collectAsState(listOf())
    TextSemiBold(
        pinnedArtists.value.joinToString(", ") { it.name },
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 10.dp),
        size = 20
    )
}

/** Shown in place of the feed rows while there are none. */
@Composable
fun LazyGridItemScope.NoFeedsToday() = ComposableSingletonsArtistsFeedViewKt.noFeedsToday(this)

/**
 * One feed row, by its type: a news card or a YouTube video card. The Instagram and Facebook
 * cards are not in the app, so those rows show nothing.
 */
@Composable
fun ArtistsFeedItem(item: ArtistsFeedEntity) {
    when (item.feedType) {
        FeedPostType.NEWS -> FeedNewsItem(item)
        FeedPostType.YOUTUBE, FeedPostType.SHORTS -> FeedYoutubeItem(item)
        else -> {}
    }
}
