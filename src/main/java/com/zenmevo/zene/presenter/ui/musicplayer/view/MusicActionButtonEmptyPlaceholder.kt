/*
 * Provides a composable lambda with an empty body, so calling it emits no UI.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.runtime.Composable

internal val actionButtonEmptyPlaceholder: @Composable (() -> Unit) =
    {
    }
