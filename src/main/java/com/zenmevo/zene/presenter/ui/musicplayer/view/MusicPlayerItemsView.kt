/*
 * Draws the pages of the music player pager and the text under them. The page index and the
 * PagerState pick a song out of MusicPlayerData.songsLists. The page holding the player's current
 * song shows a lyrics video, a video or the thumbnail, depending on the player view model's view
 * type. Every other page shows its thumbnail with a play button that starts the whole list from
 * that page. Tapping an artist name stores it in the home navigation view model and writes the
 * stored player data back with show set to false.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicPlayerData
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.TextBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.musicplayer.utils.Utils
import com.zenmevo.zene.presenter.ui.musicplayer.view.playerwebview.MusicYoutubeWebView
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.service.player.utils.Utils as PlayerUtils
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.PlayerViewModel
import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@Composable
fun ImageOfSongWithPlayIcon(song: MusicData?, pagerState: PagerState, index: Int, playerData: MusicPlayerData?) {
    val playerViewModel: PlayerViewModel = hiltViewModel()
    // The screen width less 11dp sets the size of both the square page box and the media inside
    // it.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp - 11.dp

    val noVideoFound = stringResource(R.string.no_video_found_try_again)

    Box(Modifier.size(screenWidth).padding(horizontal = 8.dp)) {
        val findModifier = Modifier
            .align(Alignment.Center)
            .size(screenWidth)
            .graphicsLayer {
                // fade pages out as they move away from the current one
                val distance = (pagerState.currentPage - index + pagerState.currentPageOffsetFraction).absoluteValue
                // Distance of this page from the visible position, in pages. With current page 2,
                // offset 0.3 and index 3, distance is 0.7, fraction 0.3 and alpha 0.65. Pages one or
                // more pages away stay at 0.5.
                alpha = lerp(
                    start = 0.5f, stop = 1f, fraction = 1f - distance.coerceIn(0f, 1f)
                )
            }

        // Kotlin equality treats two nulls as equal, so a null song against a null player song ID
        // also takes this branch.
        if (song?.songId == playerData?.v?.songID) {
            // Only LYRICS and VIDEO replace the artwork with a web view. Any other view type falls
            // through to the thumbnail.
            when (playerViewModel.showMusicType) {
                Utils.MusicViewType.LYRICS -> {
                    // Error and Empty leave the page slot blank. Loading fills it with a shimmer
                    // of the same size and shape.
                    when (val videoModel = playerViewModel.videoSongs) {
                        is DataResponse.Error -> {}
                        DataResponse.Loading -> Spacer(
                            findModifier.background(shimmerBrush())
                        )

                        is DataResponse.Success -> {
                            // With no lyrics video ID, this shows a toast and switches the type
                            // back to MUSIC. The return then ends this pass early, before any web
                            // view is built.
                            if (videoModel.item.lyricsVideoID == null) {
                                UiUtils.toast(noVideoFound)
                                playerViewModel.setMusicType(Utils.MusicViewType.MUSIC)
                                return
                            }

                            MusicYoutubeWebView(findModifier, videoModel.item.lyricsVideoID)

                        }

                        DataResponse.Empty -> {}
                    }
                }

                // This mirrors the LYRICS branch but reads videoID instead of lyricsVideoID.
                Utils.MusicViewType.VIDEO -> {
                    when (val videoModel = playerViewModel.videoSongs) {
                        is DataResponse.Error -> {}
                        DataResponse.Loading -> Spacer(
                            findModifier.background(shimmerBrush())
                        )

                        is DataResponse.Success -> {
                            if (videoModel.item.videoID == null) {
                                UiUtils.toast(noVideoFound)
                                playerViewModel.setMusicType(Utils.MusicViewType.MUSIC)
                                return
                            }
                            MusicYoutubeWebView(findModifier, videoModel.item.videoID)
                        }

                        DataResponse.Empty -> {}
                    }
                }

                else -> {
                    AsyncImage(
                        model = song?.thumbnail, song?.name, modifier = findModifier
                    )
                }
            }
        } else {
            AsyncImage(
                model = song?.thumbnail, song?.name, modifier = findModifier
            )
        }


        // The play button is drawn only on pages that do not hold the player's current song. It is
        // the inverse of the check above.
        if (song?.songId != playerData?.v?.songID) {
            Image(painterResource(R.drawable.ic_play), "",
                Modifier
                    .padding(5.dp)
                    .padding(bottom = 17.dp)
                    .size(40.dp)
                    .align(Alignment.BottomEnd)
                    .clip(RoundedCornerShape(100))
                    .background(mainColor)
                    .padding(vertical = 10.dp)
                    .padding(start = 10.dp, end = 8.dp)
                    .clickable {
                        // The full list goes to the player as an array together with this page's
                        // index, so playback starts at this song. If playerData or its list is
                        // null, null is passed.
                        val datas = playerData?.songsLists?.toTypedArray()
                        PlayerUtils.addAllPlayer(datas, index)
                    }, colorFilter = ColorFilter.tint(Color.White))
        }
    }
}

/**
 * FlowRow is still experimental, so this function has to opt in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MusicTitleAndBodyText(playerData: MusicPlayerData?, pagerState: PagerState) {
    val homeNav: HomeNavViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()

    // The title comes from the song at the pager's current page. currentPage must be a valid index
    // into songsLists.
    TextBold(
        playerData?.songsLists?.get(pagerState.currentPage)?.name ?: "",
        Modifier.fillMaxWidth().padding(horizontal = 6.dp), true, maxLines = 17
    )
    Spacer(modifier = Modifier.height(7.dp))

    // Each separator becomes a piece of its own. "A, B & C" becomes "A/,/ B /&/ C" and
    // splits into "A", ",", " B ", "&" and " C".
    val allArtist =
        playerData?.songsLists?.get(pagerState.currentPage)?.artists?.replace(",", "/,/")?.replace("&", "/&/")?.split("/")
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalArrangement = Arrangement.Center,
    ) {
        allArtist?.forEach {
            // Separators are compared after trimming but drawn untrimmed, so their spacing
            // survives. They get no click handler.
            if (it.trim() == "," || it.trim() == "&") {
                TextThin(
                    it, maxSize = 15
                )
            } else {
                TextThin(
                    it, modifier = Modifier.clickable {
                        // The name is stored untrimmed, so the middle artist in the example is
                        // stored as " B ", with its spaces.
                        homeNav.artists = it
                        scope.launch {
                            // This takes only the first stored value, clears its show flag in
                            // place and replaces the flow with one that emits that object. A null
                            // stored value becomes a flow of null.
                            val stored = DataStorageManager.musicPlayerData.first()
                            stored?.show = false
                            DataStorageManager.musicPlayerData = flowOf(stored)
                        }
                    }, maxSize = 15
                )
            }
        }
    }
}
