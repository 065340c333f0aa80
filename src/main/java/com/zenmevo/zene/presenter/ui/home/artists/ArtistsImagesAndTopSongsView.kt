/*
 * Shows a swipeable gallery of artist photos, with a shimmer placeholder while loading.
 * ArtistsImagesView reads the image list from ArtistsViewModel and derives a loading flag from it
 * in an effect. It hands either the real images or a placeholder list to ArtistPhotoAlbum.
 * ArtistPhotoAlbum centres one card at a time in a HorizontalPager, fades and lowers the
 * neighbouring cards, and sends a tapped image to HomeNavViewModel to be set as wallpaper.
 */
package com.zenmevo.zene.presenter.ui.home.artists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.utils.FirebaseEvents
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.ArtistsViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import kotlin.math.abs
import kotlin.math.absoluteValue

@Composable
fun ArtistsImagesView() {
    val artistsViewModel = hiltViewModel<ArtistsViewModel>()
    // Starts false, so nothing is drawn until the effect below has run at least once.
    val isLoading = remember { mutableStateOf(false) }
    if (isLoading.value) {
        TopInfoWithSeeMore(R.string.artist_photos, null) {}
        ArtistPhotoAlbum(Utils.tempEmptyList, true)
    }

    // The gallery appears only when there are at least two different URLs, because duplicates are
    // removed before counting.
    if (artistsViewModel.artistsImages.distinct().size >= 2) {
        TopInfoWithSeeMore(R.string.artist_photos, null) {}
        ArtistPhotoAlbum(artistsViewModel.artistsImages.distinct(), false)
    }

    // Keyed on a copy of the list, so the effect runs again whenever the contents change. On an
    // empty list, first() throws, and the catch turns that into "not loading".
    LaunchedEffect(artistsViewModel.artistsImages.toList()) {
        isLoading.value = try {
            artistsViewModel.artistsImages.first() == "loading"
        } catch (e: Exception) {
            false
        }
    }
}


@Composable
fun ArtistPhotoAlbum(item: List<String>, isLoading: Boolean) {
    val nav = hiltViewModel<HomeNavViewModel>()
    val configuration = LocalConfiguration.current
    val height = configuration.screenHeightDp.dp / 2
    // Worked example: for a 390dp screen, the card is 390/1.3 = 300dp wide and the side padding is
    // (390-300)/2 = 45dp, which keeps one card centred.
    val width = (abs(configuration.screenWidthDp) / 1.3).toInt()
    val leftRight = (abs(configuration.screenWidthDp) - width) / 2
    val state = rememberPagerState(pageCount = { item.size })

    HorizontalPager(
        state = state,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = leftRight.dp)

    ) { page ->
        Card(onClick = {
            if (!isLoading) {
                // Taps are ignored while placeholders are shown, so no event is logged and no
                // wallpaper request is made.
                FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.TAP_ARTISTS_IMAGE_TO_SET_AS_WALLPAPER)
                nav.setImageAsWallpaper(item[page])
            }
        }, modifier = Modifier
            .padding(
                top = if (page == state.currentPage) 0.dp else 60.dp
            )
            .padding(7.dp)
            .size(width.dp, height)
            .graphicsLayer {
                // Distance from the settled page: offset 0 gives alpha 1, and an offset of 1 or
                // more gives alpha 0.5.
                val pageOffset =
                    (state.currentPage - page + state.currentPageOffsetFraction).absoluteValue
                alpha = lerp(
                    start = .5f, stop = 1f, fraction = 1f - pageOffset.coerceIn(0f, 1f)
                )
            }) {
            AsyncImage(
                model = item[page], contentDescription = "", modifier = if (isLoading) {
                    Modifier
                        .background(shimmerBrush())
                        .fillMaxSize()
                } else {
                    Modifier.fillMaxSize()
                }, contentScale = ContentScale.Crop
            )
        }
    }
    // Runs only on the first composition and opens the pager in the middle, for example page 2 of
    // 5 images.
    LaunchedEffect(Unit) {
        state.scrollToPage(page = item.size / 2)
    }
}
