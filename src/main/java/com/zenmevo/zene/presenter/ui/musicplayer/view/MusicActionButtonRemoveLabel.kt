/*
 * Keeps one reusable composable label that renders the localized remove text through TextSemiBold.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.TextSemiBold

/**
 * The RowScope receiver lets it be passed wherever a row-scoped content slot is expected.
 */
internal val actionButtonRemoveLabel: @Composable (RowScope.() -> Unit) =
    {
        TextSemiBold(stringResource(R.string.remove))
    }
