/*
 * Builds a grid header row with a back-arrow icon and the suggested-image title. The enclosing
 * BoxScope is captured so the row can be pinned to the box's top-start corner. Tapping the icon
 * calls close with null, while image cells pass their string instead.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextSemiBold

@OptIn(ExperimentalFoundationApi::class)
class SuggestedImageHeader(private val boxScope: BoxScope, private val close: (String?) -> Unit) :
    @Composable
    (LazyGridItemScope.() -> Unit) {
    @Composable
    override fun invoke(item: LazyGridItemScope) {
        // align is only available inside BoxScope, which is why with(boxScope) is needed here. The
        // 10.dp top padding is applied before the alignment.
        Row(
            modifier = with(boxScope) { Modifier.padding(top = 10.dp).align(Alignment.TopStart) }
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            SmallIcons(R.drawable.ic_arrow_left, 21, 0) { close(null) }
            Spacer(modifier = Modifier.width(10.dp))
            // The title comes from string resources, so it follows the app's locale.
            TextSemiBold(stringResource(R.string.suggested_image))
        }
    }
}
