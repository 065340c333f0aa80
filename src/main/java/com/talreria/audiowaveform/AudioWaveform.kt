/*
 * Draws a waveform of rounded spikes on a Canvas and turns amplitude samples into spike heights.
 * AudioWaveform records the canvas size on each draw and asks toSpikeHeights for one height per
 * spike that fits the width. It lays the spikes out from the left edge, then paints the progress
 * brush over them. Pointer input maps an x position to a 0..1 fraction of the last recorded width
 * and passes it to the caller's callbacks.
 */
package com.talreria.audiowaveform

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talreria.audiowaveform.model.AmplitudeType
import com.talreria.audiowaveform.model.WaveformAlignment

/**
 * A row of spikes, one per [spikeWidth] + [spikePadding] of the width, whose heights follow
 * [amplitudes] (merged or stretched to the spike count by [amplitudeType], then scaled to the
 * height). The part before [progress] (0..1) is painted with [progressBrush]; a tap or a drag
 * reports the touched fraction through [onProgressChange], the end of it through
 * [onProgressChangeFinished].
 */
@Composable
fun AudioWaveform(
    modifier: Modifier,
    style: DrawStyle,
    waveformBrush: Brush,
    progressBrush: Brush,
    waveformAlignment: WaveformAlignment,
    amplitudeType: AmplitudeType,
    onProgressChangeFinished: (() -> Unit)?,
    spikeWidth: Dp,
    spikeRadius: Dp,
    spikePadding: Dp,
    progress: Float,
    amplitudes: List<Int>,
    onProgressChange: (Float) -> Unit,
) {
    // Size from the last draw, written inside the draw block so the gesture handlers can turn an x
    // offset into a fraction; it stays zero until the first draw.
    var canvasSize by remember { mutableStateOf(Size.Zero) }
    // The pointerInput blocks are keyed on Unit and never restart, so they read the callbacks
    // through updated state to reach the latest ones passed in.
    val change by rememberUpdatedState(onProgressChange)
    val finished by rememberUpdatedState(onProgressChangeFinished)
    // Example: a tap at x = 150 on a 300 px wide canvas gives 0.5; an x past either edge is
    // clamped to 0 or 1, and a zero width gives 0.
    val fraction = { x: Float -> if (canvasSize.width > 0f) (x / canvasSize.width).coerceIn(0f, 1f) else 0f }

    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(48.dp)
            // an offscreen layer, so the progress paint only covers the spikes
            .graphicsLayer(alpha = 0.99f)
            .pointerInput(Unit) {
                detectTapGestures { change(fraction(it.x)); finished?.invoke() }
            }
            .pointerInput(Unit) {
                // Each drag move reports the pointer's absolute position, not the drag delta;
                // lifting the finger calls finished.
                detectHorizontalDragGestures(onDragEnd = { finished?.invoke() }) { c, _ -> change(fraction(c.position.x)) }
            }
            .then(modifier)
    ) {
        canvasSize = size
        // Spike width is held to 1..24 dp, and padding and radius to 0..12 dp, before the
        // conversion to pixels.
        val width = spikeWidth.coerceIn(1.dp, 24.dp).toPx()
        val step = width + spikePadding.coerceIn(0.dp, 12.dp).toPx()
        val radius = spikeRadius.coerceIn(0.dp, 12.dp).toPx()
        // Only whole steps count: at 300 px wide with a 4 px spike and 2 px padding, step is 6 and
        // 50 spikes are drawn.
        val heights = amplitudes.toSpikeHeights(amplitudeType, (size.width / step).toInt(), size.height)
        heights.forEachIndexed { i, h ->
            val top = when (waveformAlignment) {
                WaveformAlignment.Top -> 0f
                // Bottom spikes rise from the bottom edge; Center splits the free height equally
                // above and below.
                WaveformAlignment.Bottom -> size.height - h
                WaveformAlignment.Center -> (size.height - h) / 2f
            }
            drawRoundRect(
                brush = waveformBrush,
                topLeft = Offset(i * step, top),
                size = Size(width, h),
                cornerRadius = CornerRadius(radius, radius),
                style = style,
            )
        }
        // SrcAtop keeps the progress paint to pixels the spikes already cover, from the left edge
        // to progress times the width; progress 0.25 on 300 px covers the first 75 px.
        drawRect(
            brush = progressBrush,
            size = Size(progress.coerceIn(0f, 1f) * size.width, size.height),
            blendMode = BlendMode.SrcAtop,
        )
    }
}

/** One height (1 px to [maxHeight]) per spike. */
private fun List<Int>.toSpikeHeights(type: AmplitudeType, spikes: Int, maxHeight: Float): List<Float> {
    // Each height is at least 1 px, so no spike disappears.
    val minHeight = 1f
    // With no samples every spike gets the minimum height; a zero or negative spike count gives an
    // empty list.
    if (isEmpty() || spikes <= 0) return List(spikes.coerceAtLeast(0)) { minHeight }
    // On a canvas shorter than 1 px the cap is raised to the minimum, so coerceIn always gets a
    // valid range.
    val top = maxHeight.coerceAtLeast(minHeight)
    // merge folds the samples that share one spike by the chosen rule and clamps the result to
    // 1..top; samples 2, 8 and 5 give 5 for Avg, 8 for Max and 2 for Min.
    val merge = { part: List<Float> ->
        when (type) {
            AmplitudeType.Avg -> part.average().toFloat()
            AmplitudeType.Max -> part.max()
            AmplitudeType.Min -> part.min()
        }.coerceIn(minHeight, top)
    }
    val values = map { it.toFloat() }
    // More spikes than samples takes the fill path, otherwise the samples are chunked down; both
    // get merge, and the result goes to normalize with the 1..top bounds.
    val sized = if (spikes > values.size) values.fillToSize(spikes, merge) else values.chunkToSize(spikes, merge)
    return sized.normalize(minHeight, top)
}
