/*
 * Renders one artist card per lazy-list index. It takes the item at that index and passes it to
 * ArtistsCardView with the full list from the response.
 */
package com.zenmevo.zene.ui.home.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import com.zenmevo.zene.ui.view.ArtistsCardView

class ArtistsListItemContent(
    private val items: List<Any?>, private val data: APIResponse<*>
) : @Composable LazyItemScope.(
    index: Int
) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index] as ZeneMusicDataItems
        // Requires data to be an APIResponse.Success whose payload is a list of
        // ZeneMusicDataItems; any other value makes the cast throw.
        ArtistsCardView(item, (data as APIResponse.Success<*>).data as List<ZeneMusicDataItems>)
    }
}
