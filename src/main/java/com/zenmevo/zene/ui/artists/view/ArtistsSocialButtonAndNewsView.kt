/*
 * Draws a horizontal row of tappable black cards, one per artist social link, below an 80dp gap.
 * Each card shows the link's title and then either "/username" or the URL stripped of its scheme
 * prefix, and tapping the card hands the URL to Utils.openBrowser.
 */
package com.zenmevo.zene.ui.artists.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.zenmevo.zene.data.api.model.ZeneArtistsInfoResponse
import com.zenmevo.zene.ui.view.TextPoppins
import com.zenmevo.zene.ui.view.TextPoppinsThin
import com.zenmevo.zene.utils.Utils

@Composable
fun ArtistsSocialButton(list: List<ZeneArtistsInfoResponse.SocialMedia?>?) {
    // Returning before the spacer means a null or empty list leaves no 80dp gap behind.
    if (list.isNullOrEmpty()) return

    Spacer(modifier = Modifier.height(80.dp))
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // A null entry still gets a card, with empty texts and a click that does nothing.
        items(list) {
            // Clip comes before background so the black fill is rounded, and clickable comes
            // before the inner padding so the whole 200 by 150dp card is tappable; the outer 9dp
            // padding stays outside the tap area.
            Column(
                modifier = Modifier
                    .padding(horizontal = 9.dp)
                    .size(width = 200.dp, height = 150.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(color = Color.Black)
                    .clickable { it?.url?.let { it1 -> Utils.openBrowser(it1) } }
                    .padding(horizontal = 10.dp, vertical = 9.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                TextPoppins(
                    title = it?.title.orEmpty(), false, fontSize = 15, maxLine = 1
                )

                Spacer(modifier = Modifier.height(10.dp))
                if (it?.username != null) {
                    TextPoppinsThin(
                        title = "/${it.username}", false, fontSize = 15, maxLine = 1
                    )
                } else {
                    val title =
                        it?.url.orEmpty().substringAfter("https://www.").substringAfter("https://")
                    TextPoppinsThin(
                        title = title, false, fontSize = 15, maxLine = 1
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

@Composable
fun ArtistsNews(modifier: Modifier = Modifier) {
}
