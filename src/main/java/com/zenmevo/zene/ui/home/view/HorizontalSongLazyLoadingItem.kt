/*
 * Renders a placeholder list row while data is loading, picking the placeholder by cardStyle. It
 * ignores scope and index, reads no list and does no tracing, so any index is accepted.
 */
package com.zenmevo.zene.ui.home.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.zenmevo.zene.ui.view.CardRoundLoading
import com.zenmevo.zene.ui.view.LoadingCardView

class HorizontalSongLazyLoadingItem(
    private val cardStyle: StyleSize,
): Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when changed masked with 0x281 is exactly 0x80 and the composer allows
        // skipping: changed = 0x80 skips, 0x81 runs.
        if (changed and 0x281 == 0x80 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (cardStyle) {
                StyleSize.HIDE_AUTHOR, StyleSize.SHOW_AUTHOR -> {
                    composer.startReplaceableGroup(-106024505)
                    LoadingCardView(composer, 0)
                    composer.endReplaceableGroup()
                }

                // Shows the same placeholder as the author styles, but under its own group key.
                StyleSize.ONLY_TEXT -> {
                    composer.startReplaceableGroup(-106022425)
                    LoadingCardView(composer, 0)
                    composer.endReplaceableGroup()
                }

                StyleSize.SONG_WITH_LISTENER -> {
                    composer.startReplaceableGroup(-106020056)
                    CardRoundLoading(composer, 0)
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
