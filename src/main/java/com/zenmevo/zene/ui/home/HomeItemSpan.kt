/*
 * Turns a per-item grid span function into the index-based form a lazy grid takes, by looking up
 * items[index].
 */
package com.zenmevo.zene.ui.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class HomeItemSpan(
    private val span: LazyGridItemSpanScope.(item: Any?) -> GridItemSpan,
    private val items: List<Any?>,
) :
    (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The grid's span scope becomes the receiver of span.
        return span(scope, items[index])
    }
}
