/*
 * Draws the home's song row, two album tiles and a shimmer block from MusicData. Each item only
 * displays data and passes taps to the caller's onClick. The song row also reads HomeNavViewModel,
 * whose setSongDetailsDialog is called on a long press or from the menu icon. The wide album tile
 * and LoadingAlbumsCards both size to half the screen width, so a loading block takes the space of
 * the tile that replaces it.
 */
package com.zenmevo.zene.presenter.ui.home.online

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.presenter.theme.blackColor
import com.zenmevo.zene.presenter.ui.MenuIcon
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.viewmodel.HomeNavViewModel

/**
 * A full-width song row: thumbnail, name and artists. A tap runs [onClick]; a long press or the
 * menu icon opens the song sheet. Every caller passes [networkClick] = false, and none shows what
 * true would change, so it changes nothing here.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GlobalTrendingPagerItems(data: MusicData, networkClick: Boolean, onClick: () -> Unit) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so the song
    // details dialog set here is on the same object other composables under that owner use.
    val homeNav = hiltViewModel<HomeNavViewModel>()

    // Modifier order matters here. The outer 7dp and 5dp padding stays outside the black card as a
    // gap between rows. The click area follows the clip, so the ripple keeps the 12dp rounded
    // corners. The last 5dp padding insets the content inside the card.
    Row(
        Modifier
            .padding(horizontal = 7.dp, vertical = 5.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(blackColor)
            .combinedClickable(onLongClick = { homeNav.setSongDetailsDialog(data) }, onClick = onClick)
            .padding(5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Crop fills the whole 65dp square and cuts off whatever overflows, so the thumbnail's
        // shape never changes the row height.
        AsyncImage(
            model = data.thumbnail,
            contentDescription = data.name,
            modifier = Modifier
                .size(65.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text whatever width is left after the 65dp image and the menu icon.
        // A long name is kept to one line instead of pushing the icon off the row.
        Column(
            Modifier
                .padding(horizontal = 10.dp)
                .weight(1f)
        ) {
            // orEmpty turns a null name or artist into a blank line rather than a failure.
            TextSemiBold(data.name.orEmpty(), singleLine = true, size = 15)
            Spacer(Modifier.height(5.dp))
            TextThin(data.artists.orEmpty(), singleLine = true, size = 13)
        }
        // Runs the same action as the long press, so the details are reachable without a long
        // press.
        MenuIcon { homeNav.setSongDetailsDialog(data) }
    }
}

/** An album tile half the screen wide: cover, name and artists; a tap runs [onClick]. */
@Composable
fun AlbumsItems(songs: MusicData, onClick: () -> Unit) {
    // Integer division rounds down: a 411dp-wide screen gives 205dp tiles, two to a row.
    val width = (LocalConfiguration.current.screenWidthDp / 2).dp

    Column(
        Modifier
            .padding(5.dp)
            .width(width)
            .clickable(onClick = onClick)
    ) {
        // The cover is a square as wide as the tile, so the whole tile is width plus text height.
        AsyncImage(
            model = songs.thumbnail,
            contentDescription = songs.name,
            modifier = Modifier
                .size(width)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(7.dp))
        TextSemiBold(songs.name.orEmpty(), Modifier.padding(horizontal = 3.dp), singleLine = true, size = 15)
        TextThin(songs.artists.orEmpty(), Modifier.padding(horizontal = 3.dp), singleLine = true, size = 13)
        // Spacing under the text separates tiles stacked in a grid or column.
        Spacer(Modifier.height(10.dp))
    }
}

/** A small album tile for a horizontal row; a tap runs [onClick]. */
@Composable
fun AlbumsItemsShort(data: MusicData, onClick: () -> Unit) {
    // A fixed 140dp width, unlike AlbumsItems, keeps tiles in a horizontal row the same size on
    // any screen.
    Column(
        Modifier
            .padding(5.dp)
            .width(140.dp)
            .clickable(onClick = onClick)
    ) {
        AsyncImage(
            model = data.thumbnail,
            contentDescription = data.name,
            modifier = Modifier
                .size(140.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(5.dp))
        TextSemiBold(data.name.orEmpty(), singleLine = true, size = 14)
        TextThin(data.artists.orEmpty(), singleLine = true, size = 12)
    }
}

/** A shimmer block the size of an album tile's cover. */
@Composable
fun LoadingAlbumsCards() {
    // Uses the same half-screen size and 8dp corners as the AlbumsItems cover.
    Spacer(
        Modifier
            .padding(5.dp)
            .size((LocalConfiguration.current.screenWidthDp / 2).dp)
            .clip(RoundedCornerShape(8.dp))
            .background(shimmerBrush())
    )
}
