/*
 * Provides two pieces of the party area in My Music. One is a member card, drawn by passing a
 * one-item list to ItemContent at index 0. The other is a fixed-size card that stands in while no
 * one else is at the party.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.zenmevo.zene.R
import com.zenmevo.zene.domain.GroupMusicUserInfo
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.TextSemiBold

/** The card of one other member of the party. */
@Composable
fun LazyGridItemScope.MyMusicGroupUserItem(user: GroupMusicUserInfo) = ItemContent(listOf(user))(this, 0)

/** Stands where the members would be while no one else is at the party. */
@Composable
fun ZeneEmptyDataView() {
    // A fixed 250 by 350 dp card with a 10 dp start inset, its single message centred both ways.
    Column(
        modifier = Modifier
            .padding(start = 10.dp)
            .size(width = 250.dp, height = 350.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(mainColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The message spans the card's full width at text size 17.
        TextSemiBold(stringResource(R.string.no_one_is_at_the_party), Modifier.fillMaxWidth(), true, size = 17)
    }
}
