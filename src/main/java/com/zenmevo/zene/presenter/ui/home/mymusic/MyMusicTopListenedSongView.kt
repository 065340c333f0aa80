/*
 * Shows a most-listened-songs section built from the list that MyMusicViewModel returns, and
 * renders nothing when that list is empty. A padded header whose title depends on the view model's
 * week check sits above a full-width horizontal lazy row. Each row item is drawn by
 * SongYouMayLikeItems with its index, its song and the whole song list.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.recentplay.asMusicDataList
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.home.online.SongYouMayLikeItems
import com.zenmevo.zene.viewmodel.MyMusicViewModel

@Composable
fun TopListenedSong(myMusic: MyMusicViewModel) {
    // The whole section, header included, is left out of composition when the list is empty.
    if (myMusic.isTopListenSongThisWeekList().isNotEmpty()) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the header gets the 9.dp horizontal padding, so the row below still spans
                // the full width.
                Column(
                    modifier = Modifier.padding(horizontal = 9.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TopInfoWithSeeMore(
                        if (myMusic.isTopListenSongThisWeek()) {
                            R.string.most_listened_songs_this_week
                        } else {
                            R.string.most_listened_songs_this_month
                        },
                        null,
                        50
                    ) {

                    }
                }
                LazyRow(Modifier.fillMaxWidth()) {
                    val list = myMusic.isTopListenSongThisWeekList()
                    val songs = list.asMusicDataList()
                    // The third argument converts the view model's list again on every item,
                    // rather than reusing songs.
                    itemsIndexed(songs) { index, data ->
                        SongYouMayLikeItems(
                            index,
                            data,
                            myMusic.isTopListenSongThisWeekList().asMusicDataList()
                        )
                    }
                }
            }
        }
    }
}
