/*
 * Holds reusable grid-item lambdas for a radio view-all grid: a placeholder cell showing a loading
 * album card, and a spacer item for the grid's end.
 */
package com.zenmevo.zene.presenter.ui.home.online.radio

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenmevo.zene.presenter.ui.home.online.LoadingAlbumsCards

internal object ComposableSingletonsOnlineRadioViewAllKt {
    /**
     * The Int index is ignored, so every placeholder cell looks the same.
     */
    var radioPlaceholder: @Composable (LazyGridItemScope.(Int) -> Unit) = {
        LoadingAlbumsCards()
    }

    /**
     * Adds 200dp of empty space after the last row.
     */
    var listBottomSpacer: @Composable (LazyGridItemScope.() -> Unit) = {
        Spacer(Modifier.height(200.dp))
    }


}
