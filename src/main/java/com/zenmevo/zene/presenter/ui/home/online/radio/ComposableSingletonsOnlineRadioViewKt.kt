/*
 * Holds a lazy-list item lambda that draws a placeholder radio chip while data loads.
 */
package com.zenmevo.zene.presenter.ui.home.online.radio

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.zenmevo.zene.presenter.ui.shimmerBrush

internal object ComposableSingletonsOnlineRadioViewKt {
    /**
     * The index argument is ignored, so each placeholder is the same 86 by 40 dp chip. The border
     * comes before clip and background, so its black outline is drawn over the clipped shimmer
     * fill. Both shapes use the same 30 percent rounding, so the outline and the fill match.
     */
    var radioChipPlaceholder: @Composable (LazyItemScope.(Int) -> Unit) = {
        // corner size of 30 is a percentage of the shape size
        Spacer(
            Modifier
                .padding(horizontal = 8.dp)
                .size(86.dp, 40.dp)
                .border(1.dp, Color.Black, RoundedCornerShape(30))
                .clip(RoundedCornerShape(30))
                .background(shimmerBrush())
        )
    }


}
