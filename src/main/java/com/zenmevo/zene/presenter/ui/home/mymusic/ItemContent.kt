/*
 * Draws one cell of a lazy grid as a black card with rounded corners, holding an image, a name and
 * a line of text from a string resource. The instance keeps the item list, and each call looks up
 * the cell's item by its index.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.domain.GroupMusicUserInfo
import com.zenmevo.zene.presenter.theme.blackColor
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin

/**
 * The list is captured once, so each per-cell call from the grid passes only an index.
 */
internal class ItemContent(
    private val items: List<Any?>,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Every index the grid passes must hold a GroupMusicUserInfo; any other element, including
        // null, makes this cast throw.
        val item = items[index] as GroupMusicUserInfo
        // Padding comes before size, so the 5 by 2 dp padding sits outside the 200 by 175 dp box
        // (the cell takes 210 by 179 dp), and the clip and black background cover only the box.
        Column(
            modifier = Modifier
                .padding(horizontal = 5.dp, vertical = 2.dp)
                .size(width = 200.dp, height = 175.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(blackColor),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Coil loads item.image asynchronously, and the item name also serves as the
            // accessibility description.
            AsyncImage(
                model = item.image,
                contentDescription = item.name,
                modifier = Modifier
                    .size(50.dp)
                    .clip(RoundedCornerShape(12.dp)),
            )
            Spacer(modifier = Modifier.height(15.dp))
            TextSemiBold(text = item.name, modifier = Modifier.fillMaxWidth(), true)
            Spacer(modifier = Modifier.height(7.dp))
            TextThin(
                text = stringResource(id = R.string.is_in_the_party),
                modifier = Modifier.fillMaxWidth(),
                true,
                size = 13
            )
        }
    }
}
