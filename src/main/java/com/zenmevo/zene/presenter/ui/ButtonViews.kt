/*
 * Provides the section-header row and the pill-shaped button used across screens. Both header
 * overloads feed the private TopInfoRow, which lays out the title and an optional clickable label.
 * RoundBorderButtonsView chooses its click lambda only when a click happens.
 */
package com.zenmevo.zene.presenter.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.presenter.theme.mainColor

/**
 * A section header: the title, and when `seeMore` is given, that label at the end, which alone
 * takes the click. Without it the header ignores clicks.
 */
@Composable
fun TopInfoWithSeeMore(
    @StringRes title: Int,
    @StringRes seeMore: Int?,
    size: Int = 25,
    clickHandler: () -> Unit,
) = TopInfoRow(stringResource(title), seeMore, size, clickHandler)

/**
 * The title is plain text and the size is fixed at 25; with no seeMore, onClick is never called.
 */
@Composable
fun TopInfoWithSeeMore(title: String, @StringRes seeMore: Int? = null, onClick: () -> Unit) =
    TopInfoRow(title, seeMore, 25, onClick)

@Composable
private fun TopInfoRow(title: String, seeMore: Int?, size: Int, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the label leaves, so a long title wraps in its
        // own space instead of pushing the label off.
        TextSemiBold(title, Modifier.weight(1f), size = size)
        seeMore?.let {
            // clickable comes before padding, so the padded area is part of the touch target.
            TextThin(
                stringResource(it),
                Modifier
                    .clickable { onClick() }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                size = 14
            )
        }
    }
}

/**
 * A pill-shaped button filled with `color`. The click is `clickHandler` when given (named or as
 * the second argument), else the trailing `onClick`.
 */
@Composable
fun RoundBorderButtonsView(
    text: String,
    clickHandler: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    color: Color = mainColor,
    onClick: () -> Unit = {},
) {
    // Corners of 50 percent make both ends fully round at any height.
    val shape = RoundedCornerShape(50)
    // The clip comes before background and clickable, so the fill and the ripple stay inside the
    // pill. The inner padding comes last, so the whole pill takes the click.
    Box(
        modifier
            .padding(5.dp)
            .clip(shape)
            .background(color)
            .border(1.dp, Color.White.copy(alpha = 0.4f), shape)
            .clickable { (clickHandler ?: onClick)() }
            .padding(horizontal = 18.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        TextSemiBold(text, center = true, size = 14, singleLine = true)
    }
}
