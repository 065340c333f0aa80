/*
 * Draws a static card under a Zene web heading, telling the user that My Music is also on the web,
 * where they sign in by scanning a QR code. It holds no state and runs nothing when tapped.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.theme.blackColor
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore

/** Tells that My Music can be used on Zene web too, signing in there by the QR code it shows. */
@Composable
fun LinkedToBrowser() {
    Column {
        Column(Modifier.padding(horizontal = 9.dp)) {
            // The see-more action is an empty lambda, so tapping the heading does nothing and it
            // serves only as a label for the card.
            TopInfoWithSeeMore(R.string.zene_web, null, 50) { }
        }
        // Uses the same 9 dp side inset as the heading, so the card and the title line up. The
        // inner 12 dp padding after the background keeps the picture and the text off the rounded
        // edge.
        Row(
            Modifier
                .padding(horizontal = 9.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(blackColor)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed 80 dp picture; the text column beside it takes whatever width is left.
            Image(painterResource(R.drawable.music_pc), "", Modifier.size(80.dp))
            Column(Modifier.padding(start = 12.dp)) {
                TextSemiBold(stringResource(R.string.sign_in_on_zene_web))
                Spacer(Modifier.height(5.dp))
                TextThin(stringResource(R.string.scan_qr_at_enjoy_sign_in))
            }
        }
    }
}
