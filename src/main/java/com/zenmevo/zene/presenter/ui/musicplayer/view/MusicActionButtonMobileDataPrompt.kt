/*
 * Provides a composable that renders, with TextRegular, the localized question confirming a
 * download over mobile data.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.TextRegular

internal val actionButtonMobileDataPrompt: @Composable (() -> Unit) =
    {
        TextRegular(stringResource(R.string.are_you_sure_want_to_download_from_mobile_data))
    }
