/*
 * Shows the page of the mood selected in HomeNavViewModel as one scrolling column, with a back
 * arrow fixed over it. When the selected mood changes, MoodViewModel is asked for that mood's data
 * and the list jumps back to its top. The arrow leaves the page by setting the selection to null.
 */
package com.zenmevo.zene.presenter.ui.home.mood

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.theme.darkGreyColor
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.home.mood.view.MoodGifView
import com.zenmevo.zene.presenter.ui.home.mood.view.MoodInfoView
import com.zenmevo.zene.presenter.ui.home.mood.view.MoodPlaylistsSongs
import com.zenmevo.zene.presenter.ui.home.mood.view.MoodTopSongs
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.MoodViewModel

/** The page of the mood selected in HomeNavViewModel: its GIF, top songs and playlists. */
@Composable
fun MoodMusic() {
    val homeNav = hiltViewModel<HomeNavViewModel>()
    val moodViewModel = hiltViewModel<MoodViewModel>()
    // Held here so the effect below can scroll the list back to its start when another mood is
    // picked.
    val state = rememberLazyListState()

    // Box draws its children in order, so the arrow column, added second, sits over the list and
    // does not scroll with it.
    Box(Modifier.fillMaxSize().background(darkGreyColor), contentAlignment = Alignment.TopStart) {
        LazyColumn(Modifier.fillMaxSize(), state) {
            item { MoodGifView(moodViewModel) }
            item { MoodInfoView() }
            item { Column { MoodTopSongs(moodViewModel) } }
            item { MoodPlaylistsSongs(moodViewModel) }
            // Leaves 200 dp of empty room after the playlists so they can scroll clear of the
            // screen's bottom edge.
            item { Spacer(Modifier.height(200.dp)) }
        }

        Column {
            Spacer(Modifier.height(19.dp))
            SmallIcons(R.drawable.ic_arrow_left, 28, 10) {
                // Clearing the mood is how the page is left; the effect below does nothing when
                // the mood is null.
                homeNav.setTheMood(null)
            }
        }
    }

    // Keyed on the selected mood, so the effect runs again on each new selection; setting the same
    // mood again does not restart it.
    LaunchedEffect(homeNav.selectedMood) {
        homeNav.selectedMood?.let {
            moodViewModel.moodData(it)
            // Returns to the GIF at the top, so a new mood does not open at the old mood's scroll
            // position.
            state.scrollToItem(0)
        }
    }
}
