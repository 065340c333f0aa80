/*
 * Holds helpers for spacing and dashed lines: fixed-height spacers, a full-width dashed grey rule,
 * and a modifier that draws a dashed rounded outline behind its content.
 */
package com.zenmevo.zene.presenter.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun VerticalSpacer(height: Dp = 40.dp) = Spacer(Modifier.height(height))

@Composable
fun VerticalLargeSpacer() = Spacer(Modifier.height(100.dp))

@Composable
fun HorizontalDottedLine(modifier: Modifier = Modifier) {
    Canvas(
        modifier
            .fillMaxWidth()
            .height(1.dp)
    ) {
        // The line runs along the canvas's vertical centre with a stroke as wide as the 1 dp
        // height, so it fills the canvas. Dashes of 6 px alternate with 6 px gaps.
        drawLine(
            Color.Gray, Offset(0f, center.y), Offset(size.width, center.y),
            strokeWidth = size.height, pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 6f))
        )
    }
}

/**
 * The outline follows the element's own bounds and takes no layout space; dashes and gaps are 10
 * px each.
 */
fun Modifier.dashedBorder(width: Dp, color: Color, cornerRadius: Dp): Modifier = drawBehind {
    drawRoundRect(
        color,
        cornerRadius = CornerRadius(cornerRadius.toPx()),
        style = Stroke(width.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f)))
    )
}
