/*
 * Provides Compose building blocks for a settings screen. SettingsLayout draws a bold section
 * title over a rounded dark column, and the caller fills that column with rows. Each row shows a
 * string-resource title that takes the leftover width, followed by a tick, a value text or an
 * arrow, and the whole row runs the given click callback. The card variants are standalone rounded
 * dark rows, each followed by its own 35dp gap.
 */
package com.zenmevo.zene.presenter.ui.home.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.theme.blackColor
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextBold
import com.zenmevo.zene.presenter.ui.TextRegular
import com.zenmevo.zene.presenter.ui.TextThin

/**
 * Padding comes before clickable, so the outer 5dp margin does not respond to taps. The tick only
 * appears when selected is true; otherwise the title takes the full width and no space is kept for
 * the icon.
 */
@Composable
fun SettingsItems(titleRes: Int, selected: Boolean, click: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(5.dp)
            .fillMaxWidth()
            .clickable { click.invoke() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) makes the title take all width the trailing content leaves, so the trailing
        // item sits at the right edge.
        TextRegular(
            text = stringResource(titleRes),
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 16.dp)
                .weight(1f),
            size = 14
        )

        if (selected) {
            SmallIcons(R.drawable.ic_tick)
        }
    }
}

/**
 * Same row as SettingsItems, but it shows the body string as a right-side value instead of a
 * selection tick.
 */
@Composable
fun SettingsItemsText(titleRes: Int, body: String, click: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(5.dp)
            .fillMaxWidth()
            .clickable { click.invoke() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextRegular(
            text = stringResource(titleRes),
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 16.dp)
                .weight(1f),
            size = 14
        )

        TextThin(
            body, modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 16.dp),
            size = 14
        )
    }
}

/**
 * The two paddings add up: 12dp on each side and 5dp above and below. clip runs before background
 * and clickable, so both the fill and the touch ripple follow the 14dp rounded corners.
 */
@Composable
fun SettingsItemsCard(titleRes: Int, click: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(5.dp)
            .padding(horizontal = 7.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(blackColor)
            .clickable { click.invoke() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextRegular(
            text = stringResource(titleRes),
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 16.dp)
                .weight(1f),
            size = 14
        )

        SmallIcons(R.drawable.ic_arrow_right)

        Spacer(modifier = Modifier.width(5.dp))
    }

    // This spacer is a sibling of the Row in the caller's layout, so it only separates cards
    // vertically when the parent stacks its children, as a Column does.
    Spacer(modifier = Modifier.height(35.dp))
}

/**
 * Overload of the card that shows a trailing value text instead of the arrow. The 9dp end padding
 * keeps that text off the rounded edge.
 */
@Composable
fun SettingsItemsCard(titleRes: Int, body: String, click: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(5.dp)
            .padding(horizontal = 7.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(blackColor)
            .clickable { click.invoke() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextRegular(
            text = stringResource(titleRes),
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 16.dp)
                .weight(1f),
            size = 14
        )

        TextThin(
            body, modifier = Modifier
                .padding(end = 9.dp),
            size = 14
        )
    }

    Spacer(modifier = Modifier.height(35.dp))
}

/**
 * Emits the title, spacers and column straight into the caller's layout without a wrapping
 * container, so the parent decides how they are stacked.
 */
@Composable
fun SettingsLayout(titleRes: Int, content: @Composable ColumnScope.() -> Unit) {
    TextBold(
        stringResource(titleRes),
        Modifier.padding(horizontal = 14.dp),
        size = 19
    )

    Spacer(modifier = Modifier.height(9.dp))
    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(blackColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The content runs with this column as its ColumnScope receiver, so rows passed in can use
        // Column modifiers and are stacked top-down inside the rounded background.
        content.invoke(this)
    }
    Spacer(modifier = Modifier.height(95.dp))
}
