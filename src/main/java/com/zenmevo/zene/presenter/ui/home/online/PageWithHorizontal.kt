/*
 * Shows a list of songs as a sideways pager of cards. A tap hands the whole list to the player,
 * starting at that card's index. A long press or the menu icon asks HomeNavViewModel to show that
 * song's details sheet. Each card draws the thumbnail, then a gradient, then the titles, so the
 * text stays readable over any picture.
 */
package com.zenmevo.zene.presenter.ui.home.online

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.presenter.theme.blackColor
import com.zenmevo.zene.presenter.ui.MenuIcon
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.viewmodel.HomeNavViewModel

/**
 * The songs as a pager of 200 dp cards, the next one peeking in: a tap plays the list from that
 * song; a long press or the menu icon opens the song sheet.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PageWithHorizontal(list: List<MusicData>) {
    val homeNav: HomeNavViewModel = hiltViewModel()
    // The pager starts at page 0, with one page for each song.
    val state = rememberPagerState { list.size }

    // The 60 dp end padding makes each page 60 dp narrower than the pager, so part of the next
    // card shows at the right edge.
    HorizontalPager(state, Modifier.fillMaxWidth(), contentPadding = PaddingValues(end = 60.dp)) { page ->
        val music = list[page]
        Box(
            Modifier
                .padding(horizontal = 4.dp)
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(blackColor)
                .combinedClickable(
                    onLongClick = { homeNav.setSongDetailsDialog(music) },
                    onClick = { Utils.addAllPlayer(list.toTypedArray(), page) }
                )
        ) {
            AsyncImage(music.thumbnail, music.name, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // Fades from clear at the top to the card colour at the bottom, darkening the lower
            // part where the name and artists sit.
            Spacer(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color.Transparent, blackColor))))
            // Sits at the top end over the picture and does the same as a long press.
            MenuIcon(Modifier.padding(5.dp).align(Alignment.TopEnd)) { homeNav.setSongDetailsDialog(music) }
            Column(Modifier.align(Alignment.BottomStart).padding(10.dp)) {
                TextSemiBold(music.name.orEmpty(), singleLine = true, size = 18)
                TextThin(music.artists.orEmpty(), singleLine = true, size = 13)
            }
        }
    }
}
