/*
 * Adapts a per-string span lambda to the index-based signature a lazy grid uses for spans. The
 * span scope is passed through unchanged, along with the string at the given index.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

@OptIn(ExperimentalFoundationApi::class)
class ItemSpanFunction(
    private val span: (LazyGridItemSpanScope, String) -> GridItemSpan,
    private val items: List<String>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan {
        return span(p1, items[p2])
    }
}
