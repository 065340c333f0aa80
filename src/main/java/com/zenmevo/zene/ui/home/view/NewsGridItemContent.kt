/*
 * Renders one news card per lazy-grid index by casting the item at that index to
 * ZeneMusicDataItems for NewsItemCard; any other item type makes the cast throw.
 */
package com.zenmevo.zene.ui.home.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import com.zenmevo.zene.ui.view.NewsItemCard

class NewsGridItemContent(
    private val items: List<Any>
) : @Composable LazyGridItemScope.(
    index: Int
) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        NewsItemCard(items[index] as ZeneMusicDataItems)
    }
}
