/*
 * Shows the artist news section of the home screen, driven by the artistsNews state of
 * ArtistsViewModel. Empty and Error show nothing. Loading shows the header and four shimmer pages.
 * Success shows the header and a horizontally scrolling row of pages, one page for each inner list
 * of news items. Tapping a news row logs an analytics event and opens the item's link in a
 * browser.
 */
package com.zenmevo.zene.presenter.ui.home.artists

import android.net.Uri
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.getFavIcon
import com.zenmevo.zene.domain.news.GoogleNewsResponse
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.TextRegularNews
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.utils.FirebaseEvents
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.ArtistsViewModel

@Composable
fun ArtistsNews() {
    val mainModel = hiltViewModel<ArtistsViewModel>()

    val w = LocalConfiguration.current.screenWidthDp.dp
    // Page width is the screen width minus 40 dp. On a 360 dp screen a page is 320 dp, or 330 dp
    // with its 5 dp side padding, so 30 dp of the next page shows at the edge.
    val imageSize = w - 40.dp
    // Binding the state to n lets the Success branch read n.item through the smart cast.
    when (val n = mainModel.artistsNews) {
        DataResponse.Empty -> {}
        is DataResponse.Error -> {}
        DataResponse.Loading -> {
            // The header is drawn the same way as in the Success branch, so the title stays in
            // place when the shimmer is replaced by the data.
            TopInfoWithSeeMore(R.string.artist_news, null) {}
            LazyRow(Modifier.fillMaxWidth()) {
                // Four placeholder pages are shown, whatever number of pages later arrives.
                items(4) {
                    ArtistsNewsLoadingItem(imageSize)
                }
            }
        }

        is DataResponse.Success -> {
            TopInfoWithSeeMore(R.string.artist_news, null) {}
            ArtistsNewsLists(n.item)
        }
    }
}

@Composable
fun ArtistsNewsLists(item: List<List<GoogleNewsResponse.Channel.Item>>) {
    val w = LocalConfiguration.current.screenWidthDp.dp
    // This uses the same formula as ArtistsNews, so loaded pages line up with the shimmer pages
    // they replace.
    val imageSize = w - 40.dp
    LazyRow(Modifier.fillMaxWidth()) {
        items(item) {
            ArtistsNewsListItem(it, imageSize)
        }
    }
}

/** One page of the news row: the (at most five) news of one chunk, one under the other. */
@Composable
fun ArtistsNewsListItem(items: List<GoogleNewsResponse.Channel.Item>, imageSize: Dp) {
    Column(Modifier.padding(horizontal = 5.dp).width(imageSize)) {
        items.forEach { ArtistsNewsItems(it) }
    }
}

/** A page of five shimmer rows, each as tall as a news row. */
@Composable
fun ArtistsNewsLoadingItem(imageSize: Dp) {
    Column(Modifier.padding(horizontal = 5.dp).width(imageSize)) {
        repeat(5) {
            Spacer(
                Modifier
                    .padding(bottom = 6.dp)
                    .fillMaxWidth()
                    .height(98.dp)
                    .clip(RoundedCornerShape(12))
                    .background(shimmerBrush())
            )
        }
    }
}

@Composable
fun ArtistsNewsItems(n: GoogleNewsResponse.Channel.Item) {
    // Clipping before background and clickable rounds both the fill and the press ripple.
    Row(
        modifier = Modifier
            .padding(bottom = 6.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12))
            .background(mainColor)
            .clickable {
                FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.OPEN_ARTISTS_NEWS)
                Utils.customBrowser(Uri.parse(n.link))
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no source, an empty string is passed to getFavIcon.
        AsyncImage(
            model = (n.source?.url ?: "").getFavIcon(),
            contentDescription = "",
            modifier = Modifier
                .padding(horizontal = 7.dp, vertical = 20.dp)
                .size(58.dp),
        )

        // weight(1f) gives the text column whatever width is left after the 58 dp icon and its 14
        // dp of horizontal padding.
        Column(
            Modifier
                .weight(1f)
                .padding(vertical = 6.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {

            TextThin(
                text = "${
                    n.source?.url?.substringAfter("https://")?.replace("www.", "").orEmpty()
                } • ${n.timestamp()}",
                size = 10
            )
            Spacer(modifier = Modifier.height(8.dp))
            TextRegularNews(text = n.title.orEmpty())
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
