/*
 * Builds the upper part of the music player screen: a header row and a swipeable strip of song
 * thumbnails. The header button either closes the activity or hides the player by rewriting the
 * stored MusicPlayerData with show turned off. Its overflow menu opens the ringtone screen or asks
 * HomeNavViewModel to set the current thumbnail as wallpaper. The pager shows one page per entry
 * in songsLists and scrolls to the song whose id matches data.v. Each page change sets
 * PlayerViewModel's view type to MUSIC.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.domain.MusicPlayerData
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.presenter.theme.DarkGreyColor
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.musicplayer.utils.Utils
import com.zenmevo.zene.presenter.ui.ringtone.SetRingtoneActivity
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.PlayerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@Composable
fun TopPlayerHeader(showBack: Boolean, data: MusicPlayerData?) {
    val coroutineScope = rememberCoroutineScope()
    val homeNavViewModel = hiltViewModel<HomeNavViewModel>()
    // The cast requires this composable to be hosted directly in an Activity; any other context
    // type throws ClassCastException.
    val activity = LocalContext.current as Activity
    // Remembered flag that holds the dropdown menu's open state across recompositions; the icon
    // toggles it and each menu action resets it to false.
    val dropDownMenu = remember { mutableStateOf(false) }
    val ringtone = stringResource(R.string.set_as_ringtone)
    val setAsWallpaper = stringResource(R.string.set_as_wallpaper)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 25.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With showBack true, the icon is a left arrow that finishes the activity; otherwise it is
        // a down arrow that collapses the player.
        SmallIcons(if (showBack) R.drawable.ic_arrow_left else R.drawable.ic_arrow_down_sharp, 25, 10) {
            if (showBack) activity.finish()
            // Hide the player by storing its data with show turned off
            else coroutineScope.launch(Dispatchers.IO) {
                // first() takes the current stored value; if that value is null, the safe call
                // skips the change and a flow of null is written back.
                val musicPlayerData = DataStorageManager.musicPlayerData.first()
                musicPlayerData?.show = false
                DataStorageManager.musicPlayerData = flowOf(musicPlayerData)
            }
        }
        TextSemiBold(stringResource(R.string.zene_music_player), Modifier.fillMaxWidth().weight(1f), true)
        // For radio playback only the menu icon is drawn, with zero start padding, and no
        // DropdownMenu is composed in this branch.
        if (data?.playType == MusicType.RADIO) {
            SmallIcons(R.drawable.ic_more_menu, 0, 10) {
                dropDownMenu.value = dropDownMenu.value.not()
            }
        } else {
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                SmallIcons(R.drawable.ic_more_menu, 25, 10) { dropDownMenu.value = dropDownMenu.value.not() }

                // The negative x offset moves the menu's anchor 120dp to the left of the icon, so
                // the menu opens toward the screen instead of off its edge.
                Column(modifier = Modifier.offset(x = (-120).dp, y = 0.dp), verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    DropdownMenu(expanded = dropDownMenu.value, onDismissRequest = {
                            dropDownMenu.value = false
                        }, modifier = Modifier.background(DarkGreyColor)) {
                        DropdownMenuItem(text = { TextSemiBold(ringtone) }, onClick = {
                            dropDownMenu.value = false
                            val intent = Intent(activity, SetRingtoneActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            activity.startActivity(intent)
                        })
                        DropdownMenuItem(text = { TextSemiBold(setAsWallpaper) }, onClick = {
                            dropDownMenu.value = false
                            val thumbnail = data?.v?.thumbnail ?: ""
                            homeNavViewModel.setImageAsWallpaper(thumbnail)
                        })

                    }
                }
            }
        }
    }
}

@Composable
fun SongsThumbnailsWithList(data: MusicPlayerData?) {
    val playerViewModel = hiltViewModel<PlayerViewModel>()

    Spacer(Modifier.height(20.dp))
    // The page count lambda is read again on each recomposition; a null data or list gives zero
    // pages.
    val pagerState = rememberPagerState(pageCount = { data?.songsLists?.size ?: 0 })
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 15.dp),
    ) { pNo ->
        val song = data?.songsLists?.get(pNo)
        // The pager state and page index are passed along so each page can compare itself with the
        // current page.
        ImageOfSongWithPlayIcon(song, pagerState, pNo, data)
    }
    Spacer(Modifier.height(7.dp))

    // The title and body text are composed only when there is at least one song, because they read
    // from the pager's current page.
    if ((data?.songsLists?.size ?: 0) > 0) MusicTitleAndBodyText(data, pagerState)

    // Move the pager to the song that is currently playing
    LaunchedEffect(data) {
        data?.songsLists?.forEachIndexed { index, music ->
            if (music?.songId == data.v?.songID) pagerState.scrollToPage(index)
        }
    }

    // Runs on first composition and each time the visible page changes.
    LaunchedEffect(pagerState.currentPage) {
        playerViewModel.setMusicType(Utils.MusicViewType.MUSIC)
    }
}
