/*
 * Shows a network image sized from the screen's dp dimensions, drawn over a shimmer placeholder of
 * the same size. The image is requested only once isLoading is false, and it is cropped to fill
 * that size.
 */
package com.zenmevo.zene.ui.artists.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenmevo.zene.ui.view.imgBuilder
import com.zenmevo.zene.ui.view.shimmerEffectBrush

@Composable
fun ArtistsTopImagesView(url: String?, description: String?, isLoading: Boolean) {
    LocalConfiguration.current.run {
        // Width and height are fractions of the current screen, so a 390 by 720 dp screen gives
        // about 300 by 400 dp.
        val imageWidth = (this.screenWidthDp / 1.3).dp
        val imageHeight = (this.screenHeightDp / 1.8).dp

        Box(modifier = Modifier.width(imageWidth).height(imageHeight)) {
            // Shimmer placeholder stays behind the image
            Spacer(
                modifier = Modifier.align(Alignment.Center).width(imageWidth).height(imageHeight)
                    .background(brush = shimmerEffectBrush())
            )

            // Later Box children draw on top. The image therefore covers the shimmer once it
            // loads, and no image request is made while isLoading is true.
            if (!isLoading) {
                AsyncImage(
                    model = imgBuilder(url),
                    contentDescription = description,
                    modifier = Modifier.align(Alignment.Center).width(imageWidth)
                        .height(imageHeight),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
