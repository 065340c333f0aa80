/*
 * Provides a composable that renders, through TextThin, the localized explanation about
 * downloading over mobile data.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.TextThin

internal val actionButtonMobileDataDescription: @Composable (() -> Unit) =
    {
        TextThin(stringResource(R.string.download_from_mobile_data_desc))
    }
