/*
 * Two composables that render promotional premium cards: a compact gold-tinted badge and a
 * full-width black card. Both start navigation by passing the "subscription" route string to
 * NavigationUtils.sendNavCommand when the tappable area is pressed. They share no state, and their
 * text comes from string resources.
 */
package com.zenmevo.zene.ui.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R
import com.zenmevo.zene.ui.theme.goldColor
import com.zenmevo.zene.utils.NavigationUtils

/**
 * The caller's modifier comes first in the chain, so anything it adds sits outside the 8dp start
 * and 10dp top margin applied below.
 */
@Composable
fun JoinPremiumCommunity(modifier: Modifier = Modifier) {
    // Modifier order matters here. The first padding acts as an outer margin. The border and clip
    // use the same 12dp shape, so the fill stays inside the border. The background is goldColor
    // with alpha 0.4, because Color.copy takes alpha as its first argument. Since clickable comes
    // after the inner 9dp and 5dp padding, taps register only on the content inside that padding.
    Row(
        modifier = modifier
            .padding(start = 8.dp, top = 10.dp)
            .border(
                BorderStroke(1.dp, goldColor),
                RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .background(goldColor.copy(0.4f))
            .padding(horizontal = 9.dp, vertical = 5.dp)
            .clickable {
                // This uses the same route string as the first outlined row in
                // UpgradeToPremiumCard.
                NavigationUtils.sendNavCommand("subscription")
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ImageIcon(R.drawable.ic_crown, 20, goldColor)
        Spacer(modifier = Modifier.width(9.dp))
        TextPoppins(
            stringResource(R.string.join_premium_community),
            false,
            goldColor,
            14
        )
    }
}

@Composable
fun UpgradeToPremiumCard() {
    // clip precedes background, so the black fill is rounded to 16dp corners.
    Column(
        Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Black),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        TextPoppinsSemiBold(
            stringResource(R.string.join_zene_premium),
            true,
            fontSize = 18
        )

        Spacer(modifier = Modifier.height(15.dp))
        TextPoppins(
            stringResource(R.string.join_premium_community_desc),
            true,
            fontSize = 14
        )

        Spacer(modifier = Modifier.height(20.dp))
        // The two outer paddings add up to 15dp on each side and 5dp above and below, outside the
        // border. The padding after the border insets the text by 5dp, and clickable comes last,
        // so taps register only inside that inset.
        Row(
            Modifier
                .padding(5.dp)
                .padding(horizontal = 10.dp)
                .border(
                    BorderStroke(1.dp, Color.White),
                    RoundedCornerShape(14.dp)
                )
                .padding(5.dp)
                .clickable {
                    NavigationUtils.sendNavCommand("subscription")
                }, horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TextPoppins(
                stringResource(R.string.upgrade_if_you_are_a_music_enthusiasts),
                true,
                fontSize = 13
            )
        }

        Spacer(modifier = Modifier.height(20.dp))
        // This row is styled like the one above but has no clickable, so it does not navigate.
        Row(
            Modifier
                .padding(5.dp)
                .padding(horizontal = 10.dp)
                .border(
                    BorderStroke(1.dp, Color.White),
                    RoundedCornerShape(14.dp)
                )
                .padding(5.dp), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TextPoppins(
                stringResource(R.string.share_zene_friends_family),
                true,
                fontSize = 13
            )
        }
        Spacer(modifier = Modifier.height(30.dp))
    }

    // This spacer sits outside the Column, so it adds a 40dp gap in the caller's layout after the
    // card.
    Spacer(modifier = Modifier.height(40.dp))
}
