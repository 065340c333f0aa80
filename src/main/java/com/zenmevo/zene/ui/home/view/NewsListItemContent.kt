/*
 * Renders one news card per lazy-list index by casting the item at that index to
 * ZeneMusicDataItems for NewsItemCard; any other item type makes the cast throw.
 */
package com.zenmevo.zene.ui.home.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import com.zenmevo.zene.ui.view.NewsItemCard

class NewsListItemContent(
    private val items: List<Any?>
) : @Composable LazyItemScope.(
    index: Int
) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        NewsItemCard(items[index] as ZeneMusicDataItems)
    }
}
