/*
 * Provides the app's text composables, one per font family, all drawing through the private
 * ZeneText. Each public wrapper resolves its chain of parameter names and passes on the resulting
 * size, colour and alignment. ZeneText turns these into Material 3 Text settings for alignment,
 * line height, line limit, overflow and marquee scrolling.
 */
package com.zenmevo.zene.presenter.ui

import androidx.compose.foundation.basicMarquee
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.zenmevo.zene.presenter.theme.antroVectraBold
import com.zenmevo.zene.presenter.theme.porkysRegular
import com.zenmevo.zene.presenter.theme.urbanistBold
import com.zenmevo.zene.presenter.theme.urbanistLight
import com.zenmevo.zene.presenter.theme.urbanistMedium
import com.zenmevo.zene.presenter.theme.urbanistRegular
import com.zenmevo.zene.presenter.theme.urbanistSemiBold
import com.zenmevo.zene.presenter.theme.urbanistThin

// The screens name one parameter in several ways (center/doCenter/align, size/fontSize/textSize,
// color/textColor...). Each synonym defaults to the one before it, so whichever name a caller
// passes wins, and each body reads the last name of the chain. The `maxLines` and `maxSize`
// callers pass font sizes (18 to 38), not line counts.

@Composable
private fun ZeneText(
    text: String,
    modifier: Modifier,
    font: FontFamily,
    size: Int,
    color: Color,
    center: Boolean = false,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    tightLines: Boolean = false,
    marquee: Boolean = false,
) {
    // Marquee forces one line and clipped overflow, because an ellipsis would hide the scrolled
    // text; otherwise text ends in an ellipsis at maxLines. tightLines makes the line height equal
    // the font size, for example 40 sp text on 40 sp lines. A null textAlign keeps Text's default
    // start alignment.
    Text(
        text = text,
        modifier = if (marquee) modifier.basicMarquee() else modifier,
        color = color,
        fontSize = size.sp,
        fontFamily = font,
        textAlign = if (center) TextAlign.Center else null,
        lineHeight = if (tightLines) size.sp else TextUnit.Unspecified,
        maxLines = if (singleLine || marquee) 1 else maxLines,
        overflow = if (marquee) TextOverflow.Clip else TextOverflow.Ellipsis,
    )
}

/**
 * Example: TextSemiBold(text, size = 18, center = true) makes fontSize, textSize and maxLines all
 * 18, and doCenter through textAlign all true, so the text is 18 sp and centred. Passing marquee
 * alone also limits the text to one line.
 */
@Composable
fun TextSemiBold(
    text: String,
    modifier: Modifier = Modifier,
    center: Boolean = false,
    size: Int = 16,
    singleLine: Boolean = false,
    color: Color = Color.White,
    doCenter: Boolean = center,
    isCenter: Boolean = doCenter,
    align: Boolean = isCenter,
    textAlign: Boolean = align,
    fontSize: Int = size,
    textSize: Int = fontSize,
    maxLines: Int = textSize,
    textColor: Color = color,
    lineHeight: Boolean = false,
    marquee: Boolean = false,
) = ZeneText(
    text, modifier, urbanistSemiBold, maxLines, textColor, textAlign, singleLine,
    tightLines = lineHeight, marquee = marquee
)

/** `textColor = true` draws the text grey. */
@Composable
fun TextThin(
    text: String,
    modifier: Modifier = Modifier,
    center: Boolean = false,
    size: Int = 14,
    singleLine: Boolean = false,
    color: Color = Color.White,
    doCenter: Boolean = center,
    align: Boolean = doCenter,
    fontSize: Int = size,
    textSize: Int = fontSize,
    maxSize: Int = textSize,
    lineHeight: Boolean = false,
    textColor: Boolean = false,
) = ZeneText(
    text, modifier, urbanistThin, maxSize, if (textColor) Color.Gray else color, align, singleLine,
    tightLines = lineHeight
)

/**
 * The only chain here is fontSize, which defaults to size; alignment comes straight from doCenter.
 */
@Composable
fun TextRegular(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    doCenter: Boolean = false,
    singleLine: Boolean = false,
    size: Int = 16,
    fontSize: Int = size,
) = ZeneText(text, modifier, urbanistRegular, fontSize, color, doCenter, singleLine)

/**
 * The text is always white. Its size comes through size, then fontSize, then maxLines, so fontSize
 * = 24 gives 24 sp.
 */
@Composable
fun TextBold(
    text: String,
    modifier: Modifier = Modifier,
    center: Boolean = false,
    size: Int = 20,
    singleLine: Boolean = false,
    fontSize: Int = size,
    maxLines: Int = fontSize,
) = ZeneText(text, modifier, urbanistBold, maxLines, Color.White, center, singleLine)

/**
 * Always white, with no centring or line limit. maxLines is the font size, as in the chains above.
 */
@Composable
fun TextLight(text: String, modifier: Modifier = Modifier, size: Int = 14, maxLines: Int = size) =
    ZeneText(text, modifier, urbanistLight, maxLines, Color.White)

/**
 * Always white; textSize is the font size in sp.
 */
@Composable
fun TextMedium(text: String, modifier: Modifier = Modifier, textSize: Int = 16) =
    ZeneText(text, modifier, urbanistMedium, textSize, Color.White)

/**
 * Takes no modifier, so callers cannot size or place it directly.
 */
@Composable
fun TextPorkys(text: String, size: Int, color: Color = Color.White) =
    ZeneText(text, Modifier, porkysRegular, size, color)

/** The app-name lettering; a big size (`isBigSize`/`showText`) sets the line height to the size. */
@Composable
fun TextAntroSemiBold(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: Boolean = false,
    color: Color = Color.White,
    isBigSize: Boolean = false,
    size: Int = 40,
    textColor: Color = color,
    showText: Boolean = isBigSize,
    fontSize: Int = size,
) = ZeneText(text, modifier, antroVectraBold, fontSize, textColor, textAlign, tightLines = showText)

/** A news title: at most three lines. */
@Composable
fun TextRegularNews(text: String) =
    ZeneText(text, Modifier, urbanistRegular, 15, Color.White, maxLines = 3)

/** A description that shows a few lines (fewer when `small`) until `expanded`. */
@Composable
fun TextThinArtistsDesc(text: String, expanded: Boolean = false, small: Boolean = false) =
    ZeneText(
        text, Modifier, urbanistThin, 14, Color.White,
        maxLines = if (expanded) Int.MAX_VALUE else if (small) 3 else 5
    )
