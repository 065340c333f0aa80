/*
 * Draws one trending-song cell of a lazy grid: each call takes items[index] and shows it with
 * GlobalTrendingPagerItems, passing false and a click handler that calls
 * playTrendingSongsFrom(response, index). The handler is remembered in the composer, so it
 * survives recompositions until response or index changes.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.presenter.ui.home.online.GlobalTrendingPagerItems
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class HomeViewItemsTrendingSongCell(
    private val items: List<MusicData>,
    private val response: DataResponse
) : Lambda<Unit>(4), Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C494@21216L26:LazyGridDsl.kt#7791vq")
        var dirty = changed
        if ((changed and 0xe) == 0) dirty =
            dirty or (if (composer.changed(scope)) 4 else 2)
        // Index bits are set only when the caller left them zero: 32 if composer.changed(index)
        // reports a new value, otherwise 16.
        if ((changed and 0x70) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
        // Unless the dirty bits match 146 with the composer skipping, the cell recomposes;
        // otherwise skipToGroupEnd reuses the previous output.
        if ((dirty and 731) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1229287273, dirty, -1,
                    "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:494)"
                )
            }
            // Throws when index is not below items.size, so the grid must be built with this same
            // list.
            val trendingItems = items[index]
            composer.startReplaceableGroup(298972817)
            composer.startReplaceableGroup(1810760780)
            // The click handler is rebuilt only when the response or the index changes
            val responseChanged = composer.changed(response)
            // Example: an index flagged 16 (same) and an unchanged response leave invalid false,
            // so the stored lambda is reused.
            val invalid = responseChanged or
                    (((dirty and 0x70) xor 0x30) > 32 && composer.changed(index) || (dirty and 0x30) == 32)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = {
                    playTrendingSongsFrom(response, index)
                }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.endReplaceableGroup()

            GlobalTrendingPagerItems(musicItem = trendingItems, false, onClick, composer, 48)
            // Closes the outer group opened before the remember block; groups must end in reverse
            // order of opening.
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }
}
