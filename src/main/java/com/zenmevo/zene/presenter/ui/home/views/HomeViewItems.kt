package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.presenter.ui.home.online.AlbumsItems
import com.zenmevo.zene.presenter.ui.home.online.GlobalTrendingPagerItems
import com.zenmevo.zene.presenter.ui.home.online.SongsExploreItems
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.RoomDbViewModel

/**
 * One row of the country's trending songs (HomeViewItemsTrendingSongCell in source form): a tap
 * plays the whole list from this row. A null entry draws nothing.
 */
@Composable
fun TrendingSongItems(index: Int, data: MusicData?) {
    val response = hiltViewModel<HomeApiViewModel>().topCountryTrendingSongs
    val onClick = remember(response, index) { { playTrendingSongsFrom(response, index) } }
    data?.let { GlobalTrendingPagerItems(it, false, onClick) }
}

/** An album you may like; a tap opens its album page. */
@Composable
fun AlbumItems(data: MusicData, homeNav: HomeNavViewModel) {
    AlbumsItems(data) { homeNav.setAlbum(data.songId ?: "") }
}

/**
 * One tile of the songs to explore (HomeViewItemsExploreSongCell in source form): a tap plays the
 * whole list from this tile.
 */
@Composable
fun SuggestionItems(index: Int, data: MusicData) {
    val response = hiltViewModel<RoomDbViewModel>().songsSuggestionForUsers
    val onClick = remember(response, index) { { playExploreSongsFrom(response, index) } }
    SongsExploreItems(data, onClick)
}

/** Plays the trending songs from [index]. */
fun playTrendingSongsFrom(response: DataResponse<List<MusicData?>>, index: Int) {
    if (response is DataResponse.Success) Utils.addAllPlayer(response.item.toTypedArray(), index)
}

/** Plays the songs to explore from [index]. */
fun playExploreSongsFrom(response: DataResponse<List<MusicData>>, index: Int) {
    if (response is DataResponse.Success) Utils.addAllPlayer(response.item.toTypedArray(), index)
}

/** Keeps the first visible row of the home, so the home opens there again. */
fun homeNavScrolled(homeNav: HomeNavViewModel, index: Int) {
    homeNav.homeScrollPosition.intValue = index
}

object ContentBlocks {
    /** A shimmer block in place of a tile that is loading; a small one is half the screen high. */
    @Composable
    fun loading(small: Boolean) {
        val width = LocalConfiguration.current.screenWidthDp
        Spacer(
            Modifier
                .padding(5.dp)
                .fillMaxWidth()
                .height((if (small) width / 2 else width).dp)
                .clip(RoundedCornerShape(8.dp))
                .background(shimmerBrush())
        )
    }
}
