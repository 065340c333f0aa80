/*
 * Lays out a Google Mobile Ads NativeAd as a left-aligned Compose column of its headline, a
 * localized ads label from resources, and its call-to-action inside an outlined pill. The spacers
 * set fixed vertical gaps of 3, 6 and 6 dp between these parts.
 */
package com.zenmevo.zene.presenter.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.android.gms.ads.nativead.NativeAd
import com.zenmevo.zene.R

@Composable
fun GlobalNativeFullAds() {

}

@Composable
fun NativeAdView(ads: NativeAd) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(3.dp))
        // A null headline falls back to an empty string, so the text slot is still laid out.
        TextSemiBold(
            text = ads.headline ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp),
            size = 14
        )
        Spacer(modifier = Modifier.height(6.dp))
        TextThin(
            text = stringResource(R.string.zene_ads),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp),
            size = 13
        )
        Spacer(modifier = Modifier.height(6.dp))

        // Modifier order matters: the 5 dp padding before the border is an outer margin, and the
        // padding after it is the inner spacing. RoundedCornerShape(100) means 100 percent, so
        // both ends are fully round.
        Row(
            modifier = Modifier
                .padding(5.dp)
                .border(1.dp, Color.Gray, RoundedCornerShape(100))
                .padding(horizontal = 14.dp, vertical = 9.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null call-to-action gives empty text, leaving only the padded outline.
            TextThin(
                text = ads.callToAction ?: "",
            )
        }
    }
}
