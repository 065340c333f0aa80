/*
 * Draws one artist section of the home screen from a single ZeneArtistsDataList: a round, tappable
 * artist image beside a two-line heading (a fixed "recommended" label over the artist's name),
 * then three horizontally scrolling rows built from the same object's songs, playlists and videos
 * lists. A second composable draws a shimmering placeholder with the same header geometry and a
 * single row of video card placeholders. Both functions are stateless; everything they show comes
 * from their argument or from fixed values.
 */
package com.zenmevo.zene.ui.home.view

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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.api.model.ZeneArtistsDataList
import com.zenmevo.zene.ui.view.CardsViewDesc
import com.zenmevo.zene.ui.view.SimpleCardsView
import com.zenmevo.zene.ui.view.VideoCardsViewWithSong
import com.zenmevo.zene.ui.view.VideoCardsViewWithSongLoading
import com.zenmevo.zene.ui.view.bouncingClickable
import com.zenmevo.zene.ui.view.imgBuilder
import com.zenmevo.zene.ui.view.openSpecificIntent
import com.zenmevo.zene.ui.view.shimmerEffectBrush
import com.zenmevo.zene.ui.view.TextPoppins
import com.zenmevo.zene.ui.view.TextPoppinsThin

@Composable
fun HomeArtistsSimilarToView(m: ZeneArtistsDataList) = Column(
    modifier = Modifier
        .padding(top = 10.dp, bottom = 60.dp)
        .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    Row(
        modifier = Modifier.padding(horizontal = 5.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // RoundedCornerShape(100) is a percentage, so the 80 dp square is clipped to a full
        // circle; the dark gray background comes after the clip, so it is also round and shows
        // wherever the image does not cover.
        AsyncImage(
            model = imgBuilder(m.artists.thumbnail),
            contentDescription = m.artists.name,
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(100))
                .background(Color.DarkGray)
                .bouncingClickable {
                    // Tapping the image passes the artist with an empty list as the second
                    // argument.
                    openSpecificIntent(m.artists, listOf())
                },
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .height(80.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .padding(horizontal = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                TextPoppinsThin(
                    data = stringResource(R.string.recommended),
                    maxLines = 1,
                    size = 15
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .padding(horizontal = 5.dp)
                    .clickable {},
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null artist name becomes an empty string so the row still renders, while the
                // image's contentDescription above receives the name as it is.
                TextPoppins(
                    data = m.artists.name ?: "",
                    maxLines = 1,
                    size = 17
                )
            }
        }
    }

    Spacer(Modifier.height(20.dp))

    // Each row creates one item per list element by index; an empty list gives an empty row, but
    // the spacers around it still take their height.
    LazyRow {
        items(m.songs.size) {
            val items = m.songs[it]
            // Every card receives both its own element and the whole list it belongs to; the
            // playlist and video rows below follow the same pattern.
            CardsViewDesc(items, m.songs)
        }
    }

    Spacer(Modifier.height(30.dp))

    LazyRow {
        items(m.playlists.size) {
            val items = m.playlists[it]
            SimpleCardsView(items, m.playlists)
        }
    }

    Spacer(Modifier.height(30.dp))

    LazyRow {
        items(m.videos.size) {
            val items = m.videos[it]
            VideoCardsViewWithSong(items, m.videos)
        }
    }
}

/**
 * The placeholder repeats the header's 80 dp circle and 80 dp column, so the layout keeps its
 * shape when the real section replaces it, although the bottom padding is 40 dp here rather than
 * 60 dp.
 */
@Composable
fun HomeArtistsSimilarLoading() = Column(
    modifier = Modifier
        .padding(top = 10.dp, bottom = 40.dp)
        .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    Row(
        modifier = Modifier.padding(horizontal = 5.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // A Spacer stands in for the artist image, using the same percentage clip so the shimmer
        // is circular.
        Spacer(
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(100))
                .background(shimmerEffectBrush())
        )

        Column(
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .height(80.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The two shimmer bars, 100 dp and then 155 dp wide, take the place of the label and
            // the artist name.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .size(width = 100.dp, height = 10.dp)
                    .clip(RoundedCornerShape(40))
                    .background(shimmerEffectBrush())
            )
            Spacer(
                modifier = Modifier
                    .padding(top = 7.dp)
                    .padding(horizontal = 5.dp)
                    .size(width = 155.dp, height = 10.dp)
                    .clip(RoundedCornerShape(40))
                    .background(shimmerEffectBrush())
            )
        }
    }

    // Only one placeholder row follows, after a 10 dp gap instead of 20 dp.
    Spacer(Modifier.height(10.dp))

    LazyRow {
        // The count is fixed at nine regardless of how many videos arrive, and only video-style
        // card placeholders are drawn.
        items(9) {
            VideoCardsViewWithSongLoading()
        }
    }
}
