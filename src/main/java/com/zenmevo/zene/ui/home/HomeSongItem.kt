/*
 * Draws one song cell of a lazy grid from items[index], and also hands SongDynamicCards the list
 * held by a successful response.
 */
package com.zenmevo.zene.ui.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import com.zenmevo.zene.ui.view.SongDynamicCards

class HomeSongItem(
    private val items: List<ZeneMusicDataItems>,
    private val response: APIResponse<List<ZeneMusicDataItems>>,
) :
    @Composable LazyGridItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        // response must be APIResponse.Success here, or the cast throws ClassCastException.
        SongDynamicCards(item, (response as APIResponse.Success).data)
    }
}
