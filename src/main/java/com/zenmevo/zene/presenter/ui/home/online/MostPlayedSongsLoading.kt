/*
 * Draws one placeholder song row made of shimmer shapes: a thumbnail square and two bars that
 * stand for the name and the artists. Each shape calls shimmerBrush for its own background, and
 * nothing takes input.
 */
package com.zenmevo.zene.presenter.ui.home.online

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.presenter.ui.shimmerBrush

/** A shimmer in the shape of a song row (thumbnail, name, artists), while a list loads. */
@Composable
fun MostPlayedSongsLoading() {
    Row(Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
        // Matches the 60 dp thumbnail of the song rows.
        Spacer(Modifier.size(60.dp).clip(RoundedCornerShape(12.dp)).background(shimmerBrush()))
        Spacer(Modifier.width(10.dp))
        // The column takes the width left after the square and the spacer. The bars are fractions
        // of it, 70% for the name and 40% for the artists, so with 300 dp left they are 210 dp and
        // 120 dp.
        Column(Modifier.weight(1f)) {
            Spacer(Modifier.fillMaxWidth(0.7f).height(14.dp).clip(RoundedCornerShape(4.dp)).background(shimmerBrush()))
            Spacer(Modifier.height(8.dp))
            Spacer(Modifier.fillMaxWidth(0.4f).height(12.dp).clip(RoundedCornerShape(4.dp)).background(shimmerBrush()))
        }
    }
}
