/*
 * Two composables draw one artist feed entry each as a black, rounded card that opens a link in a
 * custom browser on tap. FeedNewsItem reads postId as a full URL and sets an image beside the
 * title and description. FeedYoutubeItem reads postId as a video id and builds both the watch link
 * and the thumbnail link from it. Image heights come from the current screen width, so cards scale
 * with the device.
 */
package com.zenmevo.zene.presenter.ui.home.feed.view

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedEntity
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.utils.Utils

@Composable
fun FeedNewsItem(feed: ArtistsFeedEntity) {
    val configuration = LocalConfiguration.current
    // Integer half of the screen width in dp sets the height of both the image and the text
    // column, so the row keeps a fixed height; a 411dp screen gives 205.
    val imageWidth = configuration.screenWidthDp / 2

    // The first padding is the outer margin, since it comes before clip and background; the last
    // padding sits inside the black card.
    Column(
        Modifier
            .padding(horizontal = 5.dp, vertical = 10.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.Black)
            .clickable {
                // postId must be a full URI here, unlike the YouTube card, which uses it as a bare
                // id.
                Utils.customBrowser(Uri.parse(feed.postId))
            }
            .padding(10.dp)) {
        Spacer(modifier = Modifier.height(5.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextThin("${feed.artistsName} ${stringResource(id = R.string.news)}", size = 12)
            // The weighted spacer pushes the time to the right edge; when timeAdded is null, the
            // time is left out and the name stays at the left.
            Spacer(modifier = Modifier.weight(1f))
            feed.timeAdded?.let {
                TextThin(Utils.getTimeAgo(it), size = 12)
            }
        }

        Spacer(modifier = Modifier.height(15.dp))


        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            AsyncImage(
                model = feed.media,
                contentDescription = feed.artistsName,
                modifier = Modifier
                    .weight(5f)
                    .height(imageWidth.dp)
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop,
            )

            Column(
                modifier = Modifier
                    .weight(9f)
                    .height(imageWidth.dp)
                    .padding(5.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // A null title or description shows as empty text, so the column layout stays the
                // same.
                TextSemiBold(feed.title ?: "", singleLine = true, size = 15)

                Spacer(modifier = Modifier.height(10.dp))

                TextThin(feed.desc ?: "", size = 12)
            }
        }

        Spacer(modifier = Modifier.height(10.dp))
    }
}

@Composable
fun FeedYoutubeItem(feed: ArtistsFeedEntity) {
    val configuration = LocalConfiguration.current
    // Dividing by 1.5 gives a Double, so a 390dp screen yields a 260.0dp thumbnail height.
    val imageHeight = configuration.screenWidthDp / 1.5

    Column(
        Modifier
            .padding(horizontal = 5.dp, vertical = 10.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.Black)
            .clickable {
                // postId is used only as the video id, placed into the watch URL.
                Utils.customBrowser(Uri.parse("https://www.youtube.com/watch?v=${feed.postId}"))
            }
            .padding(10.dp)) {
        Spacer(modifier = Modifier.height(5.dp))
        SmallIcons(R.drawable.ic_youtube, 27, 5)

        Spacer(modifier = Modifier.height(9.dp))

        AsyncImage(
            model = "https://img.youtube.com/vi/${feed.postId}/maxresdefault.jpg",
            contentDescription = feed.artistsName,
            modifier = Modifier
                .fillMaxWidth()
                .height(imageHeight.dp)
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop,
        )

        Spacer(modifier = Modifier.height(20.dp))

        TextSemiBold(feed.title ?: "", modifier = Modifier.fillMaxWidth(), doCenter = true, size = 13)

        Spacer(modifier = Modifier.height(10.dp))

        TextThin(
            "${stringResource(id = R.string.by)}: ${feed.artistsName}",
            modifier = Modifier.fillMaxWidth(),
            doCenter = true,
            size = 12
        )

        Spacer(modifier = Modifier.height(10.dp))

        // A missing timeAdded is passed as 0L, so this line is always shown, unlike FeedNewsItem,
        // which hides the time.
        TextThin(
            "${stringResource(id = R.string.uploaded_on)}: ${Utils.getTimeAgo(feed.timeAdded ?: 0L)}",
            modifier = Modifier.fillMaxWidth(),
            doCenter = true,
            size = 12
        )

        Spacer(modifier = Modifier.height(15.dp))
    }
}
