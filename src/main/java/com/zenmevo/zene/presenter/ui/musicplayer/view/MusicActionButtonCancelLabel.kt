/*
 * Keeps one reusable composable label that renders the localized cancel text through TextSemiBold.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.TextSemiBold

/**
 * As a top-level value, every caller shares this single lambda instance.
 */
internal val actionButtonCancelLabel: @Composable (RowScope.() -> Unit) =
    {
        TextSemiBold(stringResource(R.string.cancel))
    }
