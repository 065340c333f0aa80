/*
 * Draws two pieces of album-page UI: a song row whose tap and long press go to callbacks the
 * caller passes, and a square shimmer tile sized from the screen width. Neither one holds state,
 * so the caller decides what playing a song or opening the menu does.
 */
package com.zenmevo.zene.presenter.ui.home.albums

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.presenter.theme.blackColor
import com.zenmevo.zene.presenter.ui.MenuIcon
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.shimmerBrush

/** A song row of the album: a tap runs [onClick]; a long press or the menu icon runs [onMenu]. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AlbumsSongsItems(data: MusicData, onMenu: () -> Unit, onClick: () -> Unit) {
    // The padding before clip and background leaves a 7 dp gap around the card, and the last 5 dp
    // padding insets the content inside it. combinedClickable comes after clip, so the touch
    // ripple stays within the rounded corners.
    Row(
        Modifier
            .padding(horizontal = 7.dp, vertical = 4.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(blackColor)
            .combinedClickable(onLongClick = onMenu, onClick = onClick)
            .padding(5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Crop fills the 60 dp square and cuts off the longer side of a thumbnail that is not
        // square. The song name also serves as the image's content description.
        AsyncImage(
            model = data.thumbnail,
            contentDescription = data.name,
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text all the width left after the thumbnail and the menu icon, so
        // long names do not push the icon off the end of the row.
        Column(
            Modifier
                .padding(horizontal = 10.dp)
                .weight(1f)
        ) {
            // A null name or artist list shows as empty text, not as the word null.
            TextSemiBold(data.name.orEmpty(), singleLine = true, size = 15)
            Spacer(Modifier.height(5.dp))
            TextThin(data.artists.orEmpty(), singleLine = true, size = 13)
        }
        // The icon runs the same onMenu as a long press, so both ways open the same menu.
        MenuIcon { onMenu() }
    }
}

/** A shimmer tile the size of an album tile's cover, for the similar-albums row. */
@Composable
fun AlbumsItemsLoading() {
    // The side is half the screen width in whole dp, by integer division: a 411 dp wide screen
    // gives 205 dp. The 5 dp padding sits outside that square.
    Spacer(
        Modifier
            .padding(5.dp)
            .size((LocalConfiguration.current.screenWidthDp / 2).dp)
            .clip(RoundedCornerShape(8.dp))
            .background(shimmerBrush())
    )
}
