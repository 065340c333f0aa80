/*
 * Renders one row of a lazy list of ZeneMusicDataItems, choosing the card composable by cardStyle.
 * invoke first merges the caller's changed flags with its own checks of scope and index into
 * dirty. It then either skips the whole group or reads items[index] and emits the card inside an
 * outer replaceable group. Three of the four styles also pass the full list taken from response,
 * which must then be an APIResponse.Success. ONLY_TEXT uses the item alone. Tracing runs only
 * while a trace is in progress, and its start and end calls bracket the card.
 */
package com.zenmevo.zene.ui.home.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import com.zenmevo.zene.ui.view.CardRoundTextOnly
import com.zenmevo.zene.ui.view.CardSmallWithListeningNumber
import com.zenmevo.zene.ui.view.CardsViewDesc
import com.zenmevo.zene.ui.view.SimpleCardsView

class HorizontalSongLazyItemContent(
    private val items: List<*>,
    private val cardStyle: StyleSize,
    private val response: APIResponse<*>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C148@6730L22:LazyDsl.kt#428nma")
        // Mark whether the scope and the index changed since the last composition
        var dirty = changed
        // When no bit of 0x0e is set, changed says nothing about scope, so the composer compares
        // scope itself and records 0x04 if it changed or 0x02 if not.
        if (dirty and 0x0e == 0) {
            dirty = dirty or if (composer.changed(scope)) 0x04 else 0x02
        }
        // The same check for index uses the 0x70 bits: 0x20 if it changed, 0x10 if not.
        if (dirty and 0x70 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // Skipping needs the masked bits to equal exactly 0x92. With changed = 0 and neither value
        // changed, dirty is 0x12 and the masked result is 0x12, so the body still runs; the 0x80
        // bit can only come from the changed argument.
        if (dirty and 0x2db == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)",
                )
            }
            // items[index] throws if index is out of range, and the cast throws ClassCastException
            // if that element is not a ZeneMusicDataItems.
            val item = items[index] as ZeneMusicDataItems
            // Each branch below opens and closes its own group under a distinct key, so a change
            // of cardStyle replaces the row's group instead of reusing another style's slots.
            composer.startReplaceableGroup(1009973962)
            when (cardStyle) {
                StyleSize.HIDE_AUTHOR -> {
                    composer.startReplaceableGroup(-105965612)
                    // For this style, response must be an APIResponse.Success or the cast throws;
                    // its data is only checked to be a List here, not checked element by element.
                    SimpleCardsView(
                        item,
                        (response as APIResponse.Success<*>).data as List<ZeneMusicDataItems>,
                        composer,
                        64
                    )
                    composer.endReplaceableGroup()
                }

                StyleSize.SHOW_AUTHOR -> {
                    composer.startReplaceableGroup(-105962926)
                    CardsViewDesc(
                        item,
                        (response as APIResponse.Success<*>).data as List<ZeneMusicDataItems>,
                        composer,
                        64
                    )
                    composer.endReplaceableGroup()
                }

                StyleSize.ONLY_TEXT -> {
                    composer.startReplaceableGroup(-105960373)
                    // ONLY_TEXT is the one style that never reads response, so it renders whatever
                    // response holds.
                    CardRoundTextOnly(item, composer, 0)
                    composer.endReplaceableGroup()
                }

                StyleSize.SONG_WITH_LISTENER -> {
                    composer.startReplaceableGroup(-105956703)
                    CardSmallWithListeningNumber(
                        item,
                        (response as APIResponse.Success<*>).data as List<ZeneMusicDataItems>,
                        composer,
                        64
                    )
                    composer.endReplaceableGroup()
                }
            }
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
