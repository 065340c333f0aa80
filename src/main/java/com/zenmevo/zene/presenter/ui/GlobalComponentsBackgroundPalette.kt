package com.zenmevo.zene.presenter.ui

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

import com.zenmevo.zene.presenter.theme.mainColor

// Composed-modifier factory: draws a linear gradient of mainColor with rising alpha behind the receiver.
val GlobalComponentsBackgroundPalette: @Composable Modifier.() -> Modifier = {
    background(
        Brush.linearGradient(
            listOf(
                mainColor.copy(0.2f),
                mainColor.copy(0.4f),
                mainColor.copy(0.5f),
                mainColor.copy(0.7f),
                mainColor
            )
        )
    )
}
