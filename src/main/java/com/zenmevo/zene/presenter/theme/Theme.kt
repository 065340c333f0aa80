/*
 * Wraps content in one fixed dark Material 3 colour scheme built from the app palette, so
 * MaterialTheme lookups below ZeneTheme read these colours.
 */
package com.zenmevo.zene.presenter.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colour roles not named here keep the defaults of darkColorScheme.
 */
private val zeneColorScheme = darkColorScheme(
    primary = mainColor,
    secondary = purpleGrey80,
    tertiary = Purple40,
    background = darkGreyColor,
    surface = darkGreyColor,
    onPrimary = Color.White,
    onBackground = Color.White,
    onSurface = Color.White,
)

/** The app is dark only. */
@Composable
fun ZeneTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = zeneColorScheme, content = content)
}
