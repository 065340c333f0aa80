/*
 * Shows the row of suggested artists that RoomDbViewModel holds as a DataResponse, as round
 * picture tiles. While loading it shows the heading and ten shimmer circles. On a Success with
 * artists it shows the heading and one tile per artist, drawn by content built from
 * SimilarArtistsItemsContent with HomeNavViewModel. SimilarArtistsClick asks HomeNavViewModel to
 * open an artist's page by name.
 */
package com.zenmevo.zene.presenter.ui.home.online

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.RoomDbViewModel

/**
 * The row of artists suggested from the listening history. Empty and Error show nothing.
 */
@Composable
fun SimilarArtistsList() {
    val roomDbViewModel = hiltViewModel<RoomDbViewModel>()
    val homeNav = hiltViewModel<HomeNavViewModel>()

    // Empty, Error and a Success with no artists draw neither the heading nor the row, so the
    // section takes no room at all.
    when (val artists = roomDbViewModel.artistsSuggestionForUsers) {
        DataResponse.Empty, is DataResponse.Error -> {}
        DataResponse.Loading -> {
            TopInfoWithSeeMore(R.string.similar_artists, null) {}
            LazyRow(Modifier.fillMaxWidth()) {
                // Always ten placeholders, however many artists arrive later.
                items(10, itemContent = similarArtistsLoadingItem)
            }
        }

        is DataResponse.Success -> if (artists.item.isNotEmpty()) {
            TopInfoWithSeeMore(R.string.similar_artists, null) {}
            // Built once for this branch's composition and reused for every item in the row.
            val content = SimilarArtistsItemsContent(artists.item, homeNav)
            LazyRow(Modifier.fillMaxWidth()) {
                // One item per artist; content draws the artist at index it.
                items(artists.item.size) { with(content) { invoke(it) } }
            }
        }
    }
}

/** A round artist picture with the name under it; a tap runs [onClick]. */
@Composable
fun SimilarArtistsItems(data: MusicData, onClick: () -> Unit) {
    Column(
        Modifier
            .padding(8.dp)
            .width(100.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // RoundedCornerShape(100) means 100 percent corners, so the square picture is clipped to a
        // circle.
        AsyncImage(
            model = data.thumbnail,
            contentDescription = data.name,
            modifier = Modifier
                .size(100.dp)
                .clip(RoundedCornerShape(100)),
            error = painterResource(R.drawable.singer_icon),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(5.dp))
        // The name stays on one line, centred under the 100 dp picture; a null name shows as empty
        // text.
        TextSemiBold(data.name.orEmpty(), center = true, singleLine = true, size = 14)
    }
}

/** A round shimmer in place of an artist picture. */
@Composable
fun SimilarArtistsItemsLoading() {
    // Uses the same 8 dp padding and 100 dp circle as a loaded tile's picture, so loading tiles
    // and loaded tiles line up.
    Spacer(
        Modifier
            .padding(8.dp)
            .size(100.dp)
            .clip(RoundedCornerShape(100))
            .background(shimmerBrush())
    )
}

/** Opens the artist page of the tapped artist. */
fun SimilarArtistsClick(homeNav: HomeNavViewModel, data: MusicData) {
    // Only the artist's name goes to setArtists, and a null name is passed as empty text.
    homeNav.setArtists(data.name ?: "")
}
