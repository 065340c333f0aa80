/*
 * Keeps a second composable label whose output matches actionButtonCancelLabel: the localized
 * cancel text.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.TextSemiBold

/**
 * This is a separate instance from actionButtonCancelLabel, even though both render the same
 * content.
 */
internal val actionButtonCancelLabelSecond: @Composable (RowScope.() -> Unit) =
    {
        TextSemiBold(stringResource(R.string.cancel))
    }
