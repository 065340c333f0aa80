/*
 * Shows a horizontal strip of offline-downloaded songs with per-song download state.
 * MyMusicOfflineDownload collects the view model's offline song flow and renders either an
 * empty-state text or a LazyRow. The row holds the flow's songs, then the view model's extra
 * loaded list, then an optional load-more button that bumps a page counter and asks the view model
 * for more songs. Each card in OfflineMusicDownloadItems picks one of three looks from its
 * progress value and routes taps to the player, a toast, the details dialog or a force-download
 * dialog.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.offlinedownload.OfflineDownloadedEntity
import com.zenmevo.zene.data.db.offlinedownload.asMusicDataList
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.theme.purple80
import com.zenmevo.zene.presenter.ui.TextRegular
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.musicplayer.view.ForceOfflineDialog
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.service.workmanager.OfflineDownloadManager
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.MyMusicViewModel

@Composable
fun MyMusicOfflineDownload(
    myMusic: MyMusicViewModel
) {
    // The initial value is an empty list, so the first composition shows the empty-state text
    // until the flow emits.
    val offlineDownloadList = myMusic.offlineSongsLists.collectAsState(listOf())
    // The page count is remembered across recompositions and starts at 0, so successive load-more
    // presses send 50, then 100, then 150.
    var page by remember { mutableIntStateOf(0) }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 9.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopInfoWithSeeMore(
                R.string.offline_downloaded,
                null,
                50,
                { })
        }

        // Only the collected flow list is checked here, so while it is empty the extra loaded list
        // is not shown either.
        if (offlineDownloadList.value.isEmpty()) Box(
            modifier = Modifier.padding(horizontal = 9.dp, vertical = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            TextThin(
                text = stringResource(R.string.no_offline_downloaded_song_available),
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                lineHeight = true
            )
        }
        else LazyRow(modifier = Modifier.fillMaxWidth()) {
            // A tap converts the whole flow list to music data and passes the tapped index i, so
            // the player gets every song in this list plus the starting position.
            itemsIndexed(offlineDownloadList.value) { i, it ->
                OfflineMusicDownloadItems(it) {
                    Utils.addAllPlayer(
                        offlineDownloadList.value.asMusicDataList().toTypedArray(), i
                    )
                }
            }

            // Indexes here restart at 0 and the click passes only offlineSongsLoadList, so a
            // tapped song is positioned within that list rather than after the first block.
            itemsIndexed(myMusic.offlineSongsLoadList) { i, it ->
                OfflineMusicDownloadItems(it) {
                    Utils.addAllPlayer(
                        myMusic.offlineSongsLoadList.asMusicDataList().toTypedArray(),
                        i
                    )
                }
            }

            // "load more" only once a full page of 50 songs is shown and more are available
            if (offlineDownloadList.value.size < 50 || !myMusic.offlineSongsLoadMore) return@LazyRow
            else {
                // The button is added as the final row item; the return above only leaves the
                // builder lambda, so nothing is appended when the condition fails.
                item {
                    LoadMoreCircleButtonForHistory {
                        // The increment happens before the multiplication, so the first press
                        // passes 1 * 50 = 50.
                        page++
                        myMusic.offlineDownloadSongs((page * 50))
                    }
                }
            }
        }
    }
}

/**
 * Opt-in is required because combinedClickable is marked experimental in this foundation version.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OfflineMusicDownloadItems(
    m: OfflineDownloadedEntity, click: () -> Unit
) {
    // hiltViewModel resolves the view model from the nearest ViewModelStoreOwner, so cards under
    // the same owner get the same instance.
    val homeNavViewModel = hiltViewModel<HomeNavViewModel>()
    // The card width is two thirds of the screen width; a 360dp screen gives 240dp, which also
    // sizes the cover image.
    val width = (LocalConfiguration.current.screenWidthDp / 1.5).dp
    // The string is read during composition because stringResource is composable and cannot be
    // called inside the click lambda.
    val s = stringResource(R.string.downloading_please_wait)
    // Each card keeps its own dialog flag.
    var forceDownloadDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .width(width)
            .padding(horizontal = 10.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(mainColor)
            .combinedClickable(onLongClick = {
                homeNavViewModel.setSongDetailsDialog(m.asMusicData())
            }, onClick = {
                if (m.progress < 100) {
                    // Any progress below 100, including -1, shows the wait toast instead of
                    // starting playback.
                    UiUtils.toast(s)
                } else {
                    click()
                }
            })
            .padding(5.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(30.dp))
        // The cover is square at the card width, inset by 20dp and cropped to fill.
        AsyncImage(
            model = m.thumbnail,
            contentDescription = m.songName,
            modifier = Modifier
                .size(width)
                .padding(20.dp)
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop
        )

        TextSemiBold(
            text = m.songName,
            Modifier.fillMaxWidth(),
            lineHeight = true,
            singleLine = true
        )
        Spacer(Modifier.height(5.dp))
        TextThin(
            text = m.songArtists,
            Modifier.fillMaxWidth(),
            lineHeight = true,
            singleLine = true
        )

        // Progress -1 gets the download button, 0 to 99 gets the progress ring and 100 or more
        // gets the details button.
        if (m.progress == -1) {
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .size(35.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Spacer(Modifier.height(9.dp))
                // This button only raises the flag; the download itself starts from the dialog
                // below.
                FilledTonalButton(
                    onClick = {
                        forceDownloadDialog = true
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Black
                    ),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.download),
                        contentDescription = "",
                        tint = Color.White,
                        modifier = Modifier.size(21.dp)
                    )
                }
            }
        } else if (m.progress < 100) {
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .size(35.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The percentage is scaled to the 0 to 1 range the indicator expects, so 42
                // becomes 0.42 and the label reads 42%.
                CircularProgressIndicator(
                    progress = (m.progress.toFloat() / 100),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxSize(),
                    color = purple80,
                    trackColor = Color.White,
                    strokeWidth = 2.dp
                )
                TextRegular(
                    text = m.progress.toString() + "%",
                    Modifier.align(Alignment.Center),
                    size = 13
                )
            }
        } else {
            Spacer(Modifier.height(9.dp))
            // This opens the same details dialog as a long press on the card.
            FilledTonalButton(
                onClick = {
                    homeNavViewModel.setSongDetailsDialog(m.asMusicData())
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Black
                ),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.more),
                    contentDescription = "",
                    tint = Color.White,
                    modifier = Modifier.size(18.dp)
                )
            }
        }
        Spacer(Modifier.height(30.dp))
    }

    // The dialog is composed outside the Column so it is not laid out inside the card; the second
    // lambda only closes it.
    if (forceDownloadDialog) ForceOfflineDialog({
        // The flag passed here is always true, because the dialog is only composed while
        // forceDownloadDialog is true.
        OfflineDownloadManager.startOfflineDownloadWorkManager(
            m.songId,
            forceDownloadDialog
        )
        // Clearing the flag after the work is scheduled removes the dialog on the next
        // recomposition.
        forceDownloadDialog = false
    }, { forceDownloadDialog = false })

}
