/*
 * Declares a private composable lambda that takes a SliderState and emits nothing.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable

/**
 * The opt-in is needed because SliderState is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val songButtonsSliderLambda: @Composable ((SliderState) -> Unit) = {
}
