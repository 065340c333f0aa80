/*
 * Provides a composable that renders, with TextRegular, the localized question confirming removal
 * of a downloaded song.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.TextRegular

internal val actionButtonRemovePrompt: @Composable (() -> Unit) =
    {
        TextRegular(stringResource(R.string.are_you_sure_want_to_rm_downloaded_song))
    }
