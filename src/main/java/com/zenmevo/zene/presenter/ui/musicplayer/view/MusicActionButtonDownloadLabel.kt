/*
 * Keeps one reusable composable label that renders the localized download text through
 * TextSemiBold.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.TextSemiBold

/**
 * The RowScope receiver matches the content slot type of Material 3 buttons.
 */
internal val actionButtonDownloadLabel: @Composable (RowScope.() -> Unit) =
    {
        TextSemiBold(stringResource(R.string.download))
    }
