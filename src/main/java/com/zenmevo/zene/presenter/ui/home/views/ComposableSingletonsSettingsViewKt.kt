/*
 * Holds ready-made composable lambdas for the settings view: dialog title and message, button
 * labels, and list items for loading and empty song results. Each is an internal var set once, and
 * the text lambdas look up a string resource when composed and render it with TextRegular or
 * TextThin.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.TextRegular
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.home.online.LoadingAlbumsCards

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$SettingsViewKt` {
    /**
     * Draws nothing, so a RowScope slot can be given an empty body.
     */
    internal var firstEmptyRow: @Composable (RowScope.() -> Unit) = {
    }

    internal var secondEmptyRow: @Composable (RowScope.() -> Unit) = {
    }

    internal var clearCacheTitle: @Composable () -> Unit = {
        TextRegular(stringResource(R.string.clear_cache))
    }

    internal var clearCacheText: @Composable () -> Unit = {
        TextThin(stringResource(R.string.clear_cache_sure))
    }

    internal var closeButtonText: @Composable (RowScope.() -> Unit) = {
        TextRegular(stringResource(R.string.close))
    }

    internal var confirmButtonText: @Composable (RowScope.() -> Unit) = {
        TextRegular(stringResource(R.string.confirm))
    }

    internal var removeCurrentSongText: @Composable (RowScope.() -> Unit) = {
        TextThin(stringResource(R.string.remove_current_song))
    }

    /**
     * The Int item index is ignored, so every loading item shows the same LoadingAlbumsCards
     * placeholder.
     */
    internal var loadingSongCard: @Composable (LazyItemScope.(Int) -> Unit) = { LoadingAlbumsCards() }

    internal var noSongFound: @Composable (LazyItemScope.() -> Unit) = {
        TextRegular(stringResource(R.string.no_song_found))
    }
}
