/*
 * Draws the app's white-tinted icons from drawable resources, each with an empty content
 * description. SmallIcons is clickable only when given a handler; MenuIcon always takes one.
 */
package com.zenmevo.zene.presenter.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R

/** A white icon of `size` dp with `padding` dp around it; clickable only when `onClick` is given. */
@Composable
fun SmallIcons(
    @DrawableRes resId: Int,
    size: Int = 25,
    padding: Int = 5,
    onClick: (() -> Unit)? = null,
) {
    // clickable comes before padding and size, so the touch area includes the padding. For
    // example, size 22 with padding 5 gives a 32 dp target.
    Image(
        painterResource(resId),
        contentDescription = "",
        modifier = (if (onClick != null) Modifier.clickable { onClick() } else Modifier)
            .padding(padding.dp)
            .size(size.dp),
        colorFilter = ColorFilter.tint(Color.White)
    )
}

/** The "more" icon that opens a song's menu. */
@Composable
fun MenuIcon(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier comes first, so it acts outside the 28 dp touch area (a 22 dp icon
    // plus 3 dp padding on each side).
    Image(
        painterResource(R.drawable.ic_more_menu),
        contentDescription = "",
        modifier = modifier
            .clickable { onClick() }
            .padding(3.dp)
            .size(22.dp),
        colorFilter = ColorFilter.tint(Color.White)
    )
}
