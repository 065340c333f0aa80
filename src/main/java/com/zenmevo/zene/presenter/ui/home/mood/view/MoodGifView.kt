/*
 * Shows the mood GIF for the view model's gifMood state: a shimmer block while loading, a small
 * top gap on error, nothing when empty, and the GIF from Giphy on success. Loading and success use
 * the same screen-derived height, so the placeholder takes the space the image will fill.
 */
package com.zenmevo.zene.presenter.ui.home.mood.view

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.viewmodel.MoodViewModel

@Composable
fun MoodGifView(viewModel: MoodViewModel) {
    // Screen height in dp divided by 1.3 gives a Double; for example, 780 dp gives 600.0 dp, used
    // for both the shimmer and the image.
    val screenHeight = LocalConfiguration.current.screenHeightDp / 1.3
    val context = LocalContext.current
    // Animated GIFs need ImageDecoder on API 28+ and the legacy GIF decoder below it
    val imageLoader = ImageLoader.Builder(context)
        .components {
            if (SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()

    when (val result = viewModel.gifMood) {
        is DataResponse.Error -> { Spacer(Modifier.padding(top = 20.dp)) }
        DataResponse.Loading -> {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(screenHeight.dp)
                    .background(shimmerBrush())
            )
        }

        DataResponse.Empty -> {}
        is DataResponse.Success -> {
            // The success item goes into the Giphy URL path as the GIF id, and the loader built
            // above decodes its animated frames.
            AsyncImage(
                model = "https://i.giphy.com/${result.item}.gif",
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(screenHeight.dp),
                imageLoader = imageLoader,
                contentScale = ContentScale.Crop,
            )
        }
    }
}
