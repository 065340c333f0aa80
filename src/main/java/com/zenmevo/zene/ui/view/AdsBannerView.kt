/*
 * Shows two full-width banner ads, one above the other, each an AdView hosted in Compose through
 * AndroidView. Each factory runs only when its view first enters composition, and with no update
 * block a recomposition never reloads an ad.
 */
package com.zenmevo.zene.ui.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.zenmevo.zene.utils.FirebaseLogEvents
import com.zenmevo.zene.utils.Utils

@Composable
fun AdsBannerView() {
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { context ->
            AdView(context).apply {
                // Size and ad unit ID are both set before loadAd, which needs them.
                setAdSize(AdSize.BANNER)
                adUnitId = Utils.IDs.AD_BANNER_ID
                loadAd(AdRequest.Builder().build())
                // The event is logged as soon as the request is sent, not when an ad actually
                // loads.
                FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.BANNER_AD_VIEW)
            }
        },
    )

    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { context ->
            AdView(context).apply {
                setAdSize(AdSize.BANNER)
                adUnitId = Utils.IDs.AD_BANNER_ID
                loadAd(AdRequest.Builder().build())
                FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.BANNER_AD_VIEW)
            }
        },
    )
}
