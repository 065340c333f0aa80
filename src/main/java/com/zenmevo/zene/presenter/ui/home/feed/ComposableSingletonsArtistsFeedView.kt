/*
 * Holds reusable composable lambdas that the artists feed places as lazy grid items: the feed text
 * block, fixed-height gaps, an empty-state message and a tall trailing gap. Because each is a val
 * on an object, each lambda is created once and reused across compositions.
 */
package com.zenmevo.zene.presenter.ui.home.feed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.TextSemiBold

// Shared grid item contents used by the artists feed.
object ComposableSingletonsArtistsFeedViewKt {

    /**
     * Only forwards to FeedText and uses nothing from the item scope.
     */
    internal val feedText: @Composable LazyGridItemScope.() -> Unit = {
        FeedText()
    }

    /**
     * Identical to secondSpacer; both add a 20dp gap.
     */
    internal val firstSpacer: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }

    internal val secondSpacer: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }

    /**
     * The empty-state text spans the full cell width, padded 10dp on each side.
     */
    internal val noFeedsToday: @Composable LazyGridItemScope.() -> Unit = {
        TextSemiBold(
            stringResource(R.string.no_update_available_right_now),
            Modifier
                .fillMaxWidth()
                .padding(10.dp),
            true
        )
    }

    internal val bottomSpacer: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(200.dp))
    }
}
