package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable

/**
 * The SliderState is not read, and nothing is emitted for any slider position.
 */
private val songButtonsSliderLambda: @Composable ((SliderState) -> Unit) = {
}
