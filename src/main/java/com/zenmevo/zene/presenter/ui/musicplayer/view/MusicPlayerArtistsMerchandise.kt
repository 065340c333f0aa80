/*
 * Draws the merchandise shelf from playerViewModel.artistsMerchandise. While the data loads, it
 * shows the header and five shimmer placeholders made by ArtistsMerchandiseLoading. On success
 * with items, it shows the header and one card per item. An empty success list and every other
 * response state draw nothing at all, including the header.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import android.net.Uri
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.PlayerViewModel

/** The shelf of the artist's merchandise; a tap opens the item's shop page. */
@Composable
fun MusicPlayerArtistsMerchandise(playerViewModel: PlayerViewModel) {
    // Binding the response to m lets the Success branch read m.item without a cast.
    when (val m = playerViewModel.artistsMerchandise) {
        DataResponse.Loading -> {
            TopInfoWithSeeMore(R.string.artist_merchandise, null) {}
            // This uses the count form of items, so exactly five placeholder cells are laid out.
            LazyRow { items(5, itemContent = artistsMerchandiseLoadingLambda) }
        }

        is DataResponse.Success -> if (m.item.isNotEmpty()) {
            TopInfoWithSeeMore(R.string.artist_merchandise, null) {}
            LazyRow {
                items(m.item) {
                    // An item with a null url still shows its card, but a tap does nothing.
                    Column(
                        Modifier
                            .padding(5.dp)
                            .width(150.dp)
                            .clickable { it.url?.let { u -> Utils.customBrowser(Uri.parse(u)) } }
                    ) {
                        AsyncImage(
                            it.thumbnail, it.title,
                            Modifier
                                .size(150.dp)
                                .clip(RoundedCornerShape(12.dp)),
                            contentScale = ContentScale.Crop
                        )
                        TextSemiBold(it.title ?: "", singleLine = true)
                        // Price and vendor are joined by a space even when one is missing; for
                        // example, a null price with vendor "X" shows " X".
                        TextThin("${it.price ?: ""} ${it.vendor ?: ""}", singleLine = true)
                    }
                }
            }
        }

        else -> {}
    }
}

/**
 * The placeholder uses the same 5dp padding and 150dp width as a real card, with a fixed height of
 * 190dp.
 */
@Composable
fun ArtistsMerchandiseLoading() {
    Spacer(
        Modifier
            .padding(5.dp)
            .size(150.dp, 190.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(shimmerBrush())
    )
}
