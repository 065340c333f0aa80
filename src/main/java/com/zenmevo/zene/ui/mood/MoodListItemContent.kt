/*
 * Builds the per-index content lambda for a lazy list of mood lists, where the index must be
 * within the bounds of items. Each call shows the list's name in a row padded 9dp and shifted down
 * 18dp, then a horizontal song row with authors hidden, then a 15dp gap. The songs are wrapped in
 * APIResponse.Success, so the song view never receives a loading or error state from here.
 */
package com.zenmevo.zene.ui.mood

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenmevo.zene.R
import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.data.api.model.ZeneMoodPlaylistData
import com.zenmevo.zene.ui.home.view.HorizontalSongView
import com.zenmevo.zene.ui.home.view.StyleSize
import com.zenmevo.zene.ui.home.view.TextSize
import com.zenmevo.zene.ui.view.TextPoppinsSemiBold

// Item content for each mood list: a title row followed by its songs.
fun moodListItemContent(items: List<ZeneMoodPlaylistData.MoodLists>):
        @Composable LazyItemScope.(Int) -> Unit = { i ->
    val lists = items[i]

    Row(
        modifier = Modifier.padding(horizontal = 9.dp).offset(y = 18.dp),
        horizontalArrangement = Arrangement.Start,
        Alignment.Top
    ) {
        // A null name becomes an empty string, so the row and its offset still take up space above
        // the songs.
        TextPoppinsSemiBold(
            text = lists.name ?: "", size = 15
        )
    }

    HorizontalSongView(
        APIResponse.Success(lists.list),
        titleKey = Pair(
            TextSize.SMALL, R.string.empty
        ),
        styleSize = StyleSize.HIDE_AUTHOR,
        backgroundColor = true
    )

    Spacer(modifier = Modifier.height(15.dp))
}
