/*
 * Gives the grid span for an index by passing the span scope and the item at that index to the
 * supplied span function.
 */
package com.zenmevo.zene.ui.home.view

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ArtistsGridItemSpan(
    private val span: (
        LazyGridItemSpanScope, item: Any
    ) -> GridItemSpan, private val items: List<Any>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int) =
        span(scope, items[index])

}
