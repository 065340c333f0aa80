/*
 * Renders an upcoming-events carousel for artists from the state held by ArtistsViewModel. While
 * the data loads it shows a shimmer placeholder. On empty or error it shows nothing. On success it
 * shows a horizontal pager with a row of page dots. ArtistsEvents gets the view model through Hilt
 * and passes the same instance to each EventsItems card. The card uses it only as a fallback image
 * source when an event lists no artists. Tapping a card logs an analytics event and then opens the
 * event link through Utils.customBrowser.
 */
package com.zenmevo.zene.presenter.ui.home.artists

import android.net.Uri
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.ArtistsEvents
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextBold
import com.zenmevo.zene.presenter.ui.TextRegular
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.utils.FirebaseEvents
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.ArtistsViewModel

@Composable
fun ArtistsEvents() {
    val artistsViewModel: ArtistsViewModel = hiltViewModel()
    val events = artistsViewModel.artistsEvents

    // Empty and Error draw nothing at all, so the whole section, heading included, is left out of
    // the screen.
    when (events) {
        is DataResponse.Empty -> {}
        is DataResponse.Error -> {}
        // The placeholder uses the same padding, width, square height and corner clip as a real
        // card, so swapping in the pager keeps the layout size roughly the same.
        DataResponse.Loading -> {
            TopInfoWithSeeMore(R.string.upcoming_events, null) {}
            // The height equals the screen width in dp, giving a square box: on a 360dp-wide
            // screen it is 360dp tall.
            Spacer(
                modifier = Modifier
                    .padding(5.dp)
                    .fillMaxWidth()
                    .height(LocalConfiguration.current.screenWidthDp.dp)
                    .clip(RoundedCornerShape(6))
                    .background(shimmerBrush()),
            )
        }

        is DataResponse.Success -> {
            val item = events.item

            // A null list and an empty list both fall through here, so a successful but empty
            // result also renders nothing, not even the heading.
            if ((item?.size ?: 0) > 0) {
                TopInfoWithSeeMore(R.string.upcoming_events, null) {}
                // The non-empty check above means the list is non-null inside this block, and the
                // non-null assertion on get(page) depends on that.
                val pagerState = rememberPagerState { events.item?.size ?: 0 }
                HorizontalPager(
                    state = pagerState, modifier = Modifier.fillMaxWidth()
                ) { page ->
                    EventsItems(events.item?.get(page)!!, artistsViewModel)
                }
                Spacer(modifier = Modifier.height(15.dp))

                // Page indicator dots
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Draws one dot per page. The current page's dot is 26dp wide and gray, the
                    // rest are 3dp wide and white. With 4 events on page 1 the widths are 3, 26, 3
                    // and 3dp. animateContentSize animates the width change when the page changes.
                    repeat(pagerState.pageCount) {
                        Column(
                            modifier = Modifier
                                .animateContentSize()
                                .padding(bottom = 14.dp)
                                .padding(horizontal = 4.dp)
                                .size(
                                    width = if (pagerState.currentPage == it) 26.dp else 3.dp,
                                    height = 3.dp
                                )
                                .clip(RoundedCornerShape(5.dp))
                                .background(if (pagerState.currentPage == it) Color.Gray else Color.White),
                        ) {}
                    }
                }
            }
        }
    }
}

/**
 * Builds one square event card. The artist parameter is the view model and is read only to pick a
 * fallback background image.
 */
@Composable
fun EventsItems(events: ArtistsEvents, artist: ArtistsViewModel) {
    Box(
        modifier = Modifier
            .padding(5.dp)
            .fillMaxWidth()
            .height(LocalConfiguration.current.screenWidthDp.dp)
            .clip(RoundedCornerShape(6))
            .background(Color.Black)
            .clickable {
                // The analytics event is recorded before the link is parsed and opened.
                FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.OPEN_ARTISTS_EVENTS)
                val uri = Uri.parse(events.link)
                Utils.customBrowser(uri)
            },
        contentAlignment = Alignment.TopStart
    ) {

        // The first listed artist's image is used first. With no artists, the view model's
        // artistsImage is used on Success. Every other state yields an empty model.
        val img = when {
            events.artists.isNotEmpty() -> events.artists[0].img
            else -> artist.artistsImage.let {
                when (it) {
                    is DataResponse.Error -> ""
                    DataResponse.Empty -> ""
                    DataResponse.Loading -> ""
                    is DataResponse.Success -> it.item
                }
            }
        }
        AsyncImage(
            model = img,
            contentDescription = events.eventName,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Draws a 40% black layer over the full card, between the background image and the
        // overlaid avatars and text.
        Spacer(modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(0.4f)))

        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding()
                .padding(start = 10.dp, top = 10.dp, end = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Only indices 0 to 5 are drawn, so at most six avatars appear. Each one is
                // shifted left by 20dp per index to overlap the previous one, so index 3 moves by
                // -60dp. Modifier.offset does not change measurement, so the row still reserves
                // 40dp for every avatar drawn.
                events.artists.forEachIndexed { index, artists ->
                    if (index <= 5) {
                        // Overlapping artist avatars
                        AsyncImage(
                            model = artists.img,
                            contentDescription = artists.name,
                            modifier = Modifier
                                .offset(x = if (index == 0) 0.dp else (index * -20).dp)
                                .size(40.dp)
                                .clip(RoundedCornerShape(50))
                                .border(
                                    width = 1.dp,
                                    color = Color.White,
                                    shape = RoundedCornerShape(50)
                                )
                        )
                    }
                }
            }
            // The weighted spacer takes the leftover width, pushing the date badge to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(6))
                    .background(mainColor)
                    .padding(vertical = 5.dp, horizontal = 11.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Stacks the event's date(), month() and year() values in the badge. The month is
                // larger and nudged 4dp on both axes by offset.
                TextThin(events.date(), size = 14)
                TextSemiBold(events.month(), modifier = Modifier.offset(4.dp), size = 34)
                TextThin(text = events.year(), size = 14)
            }
        }

        Column(
            modifier = Modifier
                .padding(bottom = 10.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
        ) {
            // A null address leaves s null, and the size check below treats that as zero parts.
            val s = events.address?.split(",")
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(9.dp))
                SmallIcons(R.drawable.ic_location, 18, 0)
                // Show only the last part of a comma separated address
                val st = if ((s?.size ?: 0) >= 2) {
                    s?.last().toString()
                } else {
                    events.address ?: ""
                }

                TextRegular(
                    modifier = Modifier.fillMaxWidth(),
                    text = st,
                    singleLine = true,
                )
            }
            // The event name is drawn in bold on a single line at size 25, and a null name is
            // drawn as an empty string.
            TextBold(
                text = events.eventName ?: "",
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth(),
                singleLine = true,
                size = 25
            )
        }
    }
}
