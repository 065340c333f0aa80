/*
 * Draws one explore-song cell of a lazy grid: each call reads items[index] and passes it to
 * SongsExploreItems with a click handler that calls playExploreSongsFrom(response, index). The
 * list and response are fixed at construction, and the handler is stored in the composer between
 * recompositions.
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
import com.zenmevo.zene.presenter.ui.home.online.SongsExploreItems
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class HomeViewItemsExploreSongCell(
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
        // Change bits for scope and index are filled in only when the caller passed them as zero,
        // using composer.changed to compare with the previous composition.
        if ((changed and 0xe) == 0) dirty =
            dirty or (if (composer.changed(scope)) 4 else 2)
        if ((changed and 0x70) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
        // The body is skipped through skipToGroupEnd only when the masked dirty bits equal 146 and
        // the composer is skipping.
        if ((dirty and 731) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1229287273, dirty, -1,
                    "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:494)"
                )
            }
            // An index outside items throws, so the grid's item count must equal items.size.
            val exploreItem = items[index]
            composer.startReplaceableGroup(301588938)
            composer.startReplaceableGroup(1810844644)
            // The click handler is rebuilt only when the response or the index changes
            val responseChanged = composer.changed(response)
            // Example: with changed 0 and a new index, the earlier check adds 32, so (dirty and
            // 0x30) == 32 and invalid is true even if response is the same.
            val invalid = responseChanged or
                    (((dirty and 0x70) xor 0x30) > 32 && composer.changed(index) || (dirty and 0x30) == 32)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = {
                    playExploreSongsFrom(response, index)
                }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.endReplaceableGroup()

            SongsExploreItems(exploreItem, onClick, composer, 0)
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }
}
