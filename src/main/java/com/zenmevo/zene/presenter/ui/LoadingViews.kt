/*
 * Offers three loading visuals: an endless full-width bar, a small white spinner and an animated
 * brush for placeholder backgrounds. shimmerBrush reads an infinite transition's value, so its
 * caller recomposes on each frame while it is shown.
 */
package com.zenmevo.zene.presenter.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** An endless progress bar, shown while a step (login, upload, import) runs. */
@Composable
fun LoadingStateBar() {
    LinearProgressIndicator(
        Modifier
            .fillMaxWidth()
            .padding(10.dp),
        color = Color.White,
        trackColor = Color.White.copy(alpha = 0.2f)
    )
}

/** A small spinner of `size` dp, in place of an icon. */
@Composable
fun LoadingCircle(size: Int) {
    // The 2 dp stroke keeps the ring thin at icon sizes.
    CircularProgressIndicator(Modifier.size(size.dp), color = Color.White, strokeWidth = 2.dp)
}

/** The moving gradient of loading placeholders: `Modifier.background(shimmerBrush())`. */
@Composable
fun shimmerBrush(): Brush {
    // Pale, faint, pale: this puts a fainter band in the middle of the gradient.
    val shimmer = listOf(
        Color.LightGray.copy(alpha = 0.6f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.6f),
    )
    val transition = rememberInfiniteTransition(label = "shimmer")
    // move runs from 0 to 1000 px in 800 ms, then back again, forever.
    val move by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "shimmer"
    )
    // The gradient runs from the top-left corner to (move, move), so it stretches and shrinks
    // along the diagonal. At move = 500, the faint middle band sits near (250, 250).
    return Brush.linearGradient(shimmer, start = Offset.Zero, end = Offset(move, move))
}
