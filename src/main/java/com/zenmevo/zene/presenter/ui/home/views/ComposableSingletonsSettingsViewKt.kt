package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.TextRegular
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.home.online.LoadingAlbumsCards

/**
 * Fields hold composable content that captures no state, so one shared instance can be passed
 * wherever the lambda is needed.
 */
@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$SettingsViewKt` {
    internal var lambda_1: @Composable (RowScope.() -> Unit) = {
    }

    internal var lambda_2: @Composable (RowScope.() -> Unit) = {
    }

    /**
     * Text comes from stringResource, so it follows the current locale.
     */
    internal var lambda_3: @Composable () -> Unit = {
        TextRegular(stringResource(R.string.clear_cache))
    }

    internal var lambda_4: @Composable () -> Unit = {
        TextThin(stringResource(R.string.clear_cache_sure))
    }

    internal var lambda_5: @Composable (RowScope.() -> Unit) = {
        TextRegular(stringResource(R.string.close))
    }

    internal var lambda_6: @Composable (RowScope.() -> Unit) = {
        TextRegular(stringResource(R.string.confirm))
    }

    internal var lambda_7: @Composable (RowScope.() -> Unit) = {
        TextThin(stringResource(R.string.remove_current_song))
    }

    /**
     * The Int item index is ignored, so every item shows the same loading card.
     */
    internal var lambda_8: @Composable (LazyItemScope.(Int) -> Unit) = { LoadingAlbumsCards() }

    internal var lambda_9: @Composable (LazyItemScope.() -> Unit) = {
        TextRegular(stringResource(R.string.no_song_found))
    }
}
