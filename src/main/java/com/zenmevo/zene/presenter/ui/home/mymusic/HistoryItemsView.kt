/*
 * Renders the history section of the music screen: a header, then either an empty-state message or
 * a horizontal row of recently played songs. The row is followed by any extra pages already loaded
 * and, when allowed, a load-more button. HistoryItemsList collects the view model's recent-play
 * flow as state and keeps a local page counter. The button composable only reports clicks; the
 * list turns each click into an offset of page times 50 and passes it to recentPlayedLoadMore.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.recentplay.asMusicDataList
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.home.online.SongYouMayLikeItems
import com.zenmevo.zene.viewmodel.MyMusicViewModel

@Composable
fun HistoryItemsList(myMusic: MyMusicViewModel) {
    // The initial value is an empty list, so the empty-state text shows until the flow first
    // emits.
    val historyList by myMusic.recentSongPlayed.collectAsState(listOf())
    // The page counter is remembered across recompositions but restarts at 0 if this composable
    // leaves composition.
    var page by remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            Modifier.padding(horizontal = 9.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopInfoWithSeeMore(R.string.history, null, 50) { }
        }

        if (historyList.isEmpty()) {
            Box(
                Modifier.padding(horizontal = 9.dp, vertical = 20.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                TextThin(
                    stringResource(R.string.no_song_in_your_history),
                    Modifier.fillMaxWidth().align(Alignment.Center),
                    textColor = true
                )
            }
        } else {
            LazyRow(Modifier.fillMaxWidth()) {
                // asMusicDataList runs once to build the item set and again inside every item, so
                // the conversion repeats for each song shown.
                itemsIndexed(historyList.asMusicDataList()) { index, item ->
                    SongYouMayLikeItems(index, item, historyList.asMusicDataList())
                }

                // Loaded pages are appended after the first batch. Their indices restart at 0 and
                // refer to positions in this second list, which is passed alongside each item.
                itemsIndexed(myMusic.recentSongPlayedLoadList.asMusicDataList()) { index, item ->
                    SongYouMayLikeItems(index, item, myMusic.recentSongPlayedLoadList.asMusicDataList())
                }

                // The button appears only when the first batch holds at least 50 songs and the
                // view model's flag allows more. With 49 songs, no button is shown.
                if (historyList.size >= 50 && myMusic.recentSongPlayedLoadMore) {
                    item {
                        LoadMoreCircleButtonForHistory {
                            // The page is incremented before the offset is computed: the first
                            // click requests offset 50, the second 100.
                            page += 1
                            myMusic.recentPlayedLoadMore(page * 50)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun LoadMoreCircleButtonForHistory(click: () -> Unit) {
    val configuration = LocalConfiguration.current
    // The screen width in dp drives both the button's height and its top spacing, so the button
    // scales with the device.
    val screenWidthDp = configuration.screenWidthDp

    // The height is a third of the width plus 25. For example, a 360 dp screen gives 120 + 25 =
    // 145 dp.
    Column(
        modifier = Modifier
            .height((screenWidthDp / 3 + 25).dp)
            .padding(horizontal = 25.dp)
            .clickable { click() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // On a 360 dp screen this spacer is 72 dp, which pushes the arrow down toward the row's
        // image area.
        Spacer(Modifier.height(screenWidthDp.dp / 5))
        Box(
            modifier = Modifier
                .rotate(180f)
                .clip(RoundedCornerShape(100))
                .background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_arrow_left),
                contentDescription = "",
                modifier = Modifier
                    .padding(10.dp)
                    .size(25.dp),
                colorFilter = ColorFilter.tint(Color.Black)
            )
        }
        TextSemiBold(
            stringResource(R.string.load_more),
            Modifier.padding(top = 14.dp),
            size = 14
        )
    }
}
