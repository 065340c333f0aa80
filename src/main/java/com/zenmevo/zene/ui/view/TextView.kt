/*
 * Wraps Material 3 Text in five composables that each fix a font family and weight, so callers
 * pass only the string, an optional centering flag, a color and an integer size. Sizes are
 * integers turned into sp, so they follow the user's font scale. When center is true, each one
 * fills the parent's width, because centered alignment only shows when the text box is wider than
 * its content.
 */
package com.zenmevo.zene.ui.view

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.zenmevo.zene.ui.theme.antroVenctraFamily
import com.zenmevo.zene.ui.theme.poppinsFamily

/**
 * Large display text in the antroVenctra family at 94 sp by default. No overflow is set, so long
 * text is clipped by the Text default rather than ending in an ellipsis.
 */
@Composable
fun TextAntroVenctra(
    v: String, center: Boolean = false, color: Color = Color.White, fontSize: Int = 94
) {
    Text(
        text = v, modifier = if (center) Modifier.fillMaxWidth() else Modifier, color = color,
        fontSize = fontSize.sp, fontStyle = FontStyle.Normal, fontWeight = FontWeight.Normal,
        fontFamily = antroVenctraFamily, textAlign = if (center) TextAlign.Center else TextAlign.Start
    )
}

@Composable
fun TextPoppinsSemiBold(
    v: String, center: Boolean = false, color: Color = Color.White, fontSize: Int = 20
) {
    Text(
        text = v, modifier = if (center) Modifier.fillMaxWidth() else Modifier, color = color,
        fontSize = fontSize.sp, fontStyle = FontStyle.Normal, fontWeight = FontWeight.SemiBold,
        fontFamily = poppinsFamily, textAlign = if (center) TextAlign.Center else TextAlign.Start,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
fun TextPoppins(
    v: String,
    center: Boolean = false,
    color: Color = Color.White,
    fontSize: Int = 20,
    maxLines: Int? = null,
    lineHeight: Int = 23
) {
    Text(text = v,
        modifier = if (center) Modifier.fillMaxWidth().animateContentSize() else Modifier.animateContentSize(),
        color = color,
        fontSize = fontSize.sp,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.Normal,
        fontFamily = poppinsFamily,
        textAlign = if (center) TextAlign.Center else TextAlign.Start,
        lineHeight = lineHeight.sp, overflow = TextOverflow.Ellipsis, maxLines = maxLines ?: 200

    )
}

/**
 * Thin-weight twin of TextPoppins without the lineHeight setting, sharing its 200-line fallback
 * and animated resizing.
 */
@Composable
fun TextPoppinsThin(
    v: String, center: Boolean = false, color: Color = Color.White, fontSize: Int = 20, maxLines: Int? = null
) {
    Text(
        text = v, modifier = if (center) Modifier.animateContentSize().fillMaxWidth() else Modifier.animateContentSize(), color = color,
        fontSize = fontSize.sp, fontStyle = FontStyle.Normal, fontWeight = FontWeight.Thin,
        fontFamily = poppinsFamily, textAlign = if (center) TextAlign.Center else TextAlign.Start,
        overflow = TextOverflow.Ellipsis,  maxLines = maxLines ?: 200
    )
}

/**
 * Uses the ExtraLight weight and, like the semibold variant, neither animates nor limits its
 * lines.
 */
@Composable
fun TextPoppinsLight(
    v: String, center: Boolean = false, color: Color = Color.White, fontSize: Int = 20
) {
    Text(
        text = v,
        modifier = if (center) Modifier.fillMaxWidth() else Modifier,
        color = color,
        fontSize = fontSize.sp,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.ExtraLight,
        fontFamily = poppinsFamily,
        textAlign = if (center) TextAlign.Center else TextAlign.Start,
        overflow = TextOverflow.Ellipsis
    )
}
