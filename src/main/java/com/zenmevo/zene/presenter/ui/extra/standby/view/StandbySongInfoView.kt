/*
 * Builds the standby screen: a horizontal row of suggested songs, framed by a "songs you may like"
 * tile at both ends, with a now-playing strip pinned to the bottom. StandbySongInfoView keeps
 * collecting the stored player data, reads it once up front for a starting value, and calls
 * roomDbViewModel.init() once when it enters composition. Tapping a suggestion passes the whole
 * suggestion list and the tapped index to Utils.addAllPlayer. Long-pressing a suggestion opens a
 * details dialog through HomeNavViewModel. CurrentPlayingSongInfo tracks buffering and playing
 * state through a listener registered with PlayServiceListener while it is composed, and its
 * buttons call the given ExoPlayer directly.
 */
package com.zenmevo.zene.presenter.ui.extra.standby.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicPlayerData
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.LoadingStateBar
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.service.player.listener.PlayServiceListener
import com.zenmevo.zene.service.player.listener.PlayerServiceInterface
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.RoomDbViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@Composable
fun StandbySongInfoView(player: ExoPlayer) {
    val roomDbViewModel = hiltViewModel<RoomDbViewModel>()

    // runBlocking waits on the calling thread for the first stored value, so the very first frame
    // already shows the saved song instead of a null placeholder.
    val state = DataStorageManager.musicPlayerData.collectAsState(initial = runBlocking(Dispatchers.IO) {
        DataStorageManager.musicPlayerData.first()
    })

    Box(Modifier.fillMaxSize()) {
        // Error and Empty draw nothing here, so only the bottom strip stays visible in those
        // cases.
        when (val res = roomDbViewModel.songsSuggestionForUsers) {
            is DataResponse.Error -> {}
            DataResponse.Loading -> LoadingStateBar()
            is DataResponse.Success -> {
                LazyRow(Modifier.fillMaxWidth()) {
                    item {
                        SongYouMayLikeText()
                    }
                    item {
                        Spacer(Modifier.width(10.dp))
                    }

                    // i counts only within res.item, so the leading text tile and spacer don't
                    // shift it. Tapping the third song sends index 2 together with the full list.
                    itemsIndexed(res.item) { i, data ->
                        StandByExploreItems(data) {
                            Utils.addAllPlayer(res.item.toTypedArray(), i)
                        }
                    }

                    // The same tile is repeated at the end so the row is bracketed on both sides.
                    item {
                        SongYouMayLikeText()
                    }
                }
            }

            DataResponse.Empty -> {}
        }

        // It is declared after the row inside the same Box, so it draws on top, aligned to the
        // bottom.
        CurrentPlayingSongInfo(
            Modifier.align(Alignment.BottomCenter),
            data = state.value,
            player = player
        )
    }

    // Keyed on Unit, so it runs once each time this view enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        roomDbViewModel.init()
    }
}


@Composable
fun CurrentPlayingSongInfo(modifier: Modifier, data: MusicPlayerData?, player: ExoPlayer) {
    val config = LocalConfiguration.current
    // Integer division on dp, so a 412dp-wide screen gives 82.dp for the artwork size.
    val width = (config.screenWidthDp / 5).dp
    // Both flags are written only by the listener below and by the initial seed, never by the
    // buttons.
    val isLoading = remember { mutableStateOf(false) }
    val isPlaying = remember { mutableStateOf(false) }

    Row(modifier.padding(start = 15.dp, bottom = 4.dp).fillMaxWidth()) {
        AsyncImage(
            data?.v?.thumbnail, data?.v?.songName, modifier = Modifier
                .clip(RoundedCornerShape(2))
                .size(width)
        )
        Column(Modifier.padding(start = 4.dp)) {
            // With null data the title is empty and the image gets a null model.
            TextSemiBold(data?.v?.songName ?: "", singleLine = true, fontSize = 15)
            Spacer(Modifier.height(30.dp))
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.SpaceEvenly,
                Alignment.CenterVertically
            ) {
                // The spinner replaces the play/pause control entirely while buffering.
                if (isLoading.value) CircularProgressIndicator(
                    modifier = Modifier.width(20.dp), color = Color.White,
                    trackColor = mainColor
                )
                else {
                    if (isPlaying.value) {
                        SmallIcons(R.drawable.ic_pause, 28) {
                            player.pause()
                        }
                    } else {
                        SmallIcons(R.drawable.ic_play, 28) {
                            player.play()
                        }
                    }
                }
            }
        }
    }

    // The Unit key registers the listener once per composition and keeps the player captured at
    // that time, even if a different player is passed later.
    DisposableEffect(Unit) {
        val playerListener = object : PlayerServiceInterface {
            override fun songBuffering(b: Boolean) {
                isLoading.value = b
            }

            override fun mediaItemUpdate(mediaItem: MediaItem) {
                isLoading.value = !mediaItem.requestMetadata.mediaUri.toString()
                    .contains("https://")
            }

            override fun playingStateChange() {
                super.playingStateChange()
                // The callback carries no value, so the state is read back from the player itself.
                isPlaying.value = player.isPlaying
            }
        }
        PlayServiceListener.getInstance().addListener(playerListener)
        // Seeds the icon right away so it is correct before any callback arrives.
        isPlaying.value = player.isPlaying
        onDispose {
            // Removing the same object instance keeps the listener from outliving this composable.
            PlayServiceListener.getInstance().rmListener(playerListener)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StandByExploreItems(music: MusicData, click: () -> Unit) {
    val config = LocalConfiguration.current
    // Same one-fifth-of-screen sizing as the now-playing artwork, so the tiles and artwork match.
    val width = (config.screenWidthDp / 5).dp
    val homeNavViewModel: HomeNavViewModel = hiltViewModel()

    Column(Modifier.fillMaxWidth()) {
        // Long press opens the song details dialog, while a plain tap runs the caller's click.
        Box(
            Modifier
                .padding(5.dp)
                .clip(RoundedCornerShape(2))
                .size(width)
                .combinedClickable(onLongClick = {
                    homeNavViewModel.setSongDetailsDialog(music)
                }, onClick = click)
        ) {
            AsyncImage(
                music.thumbnail,
                music.name,
                modifier = Modifier
                    .clip(RoundedCornerShape(2))
                    .fillMaxWidth()
            )
        }
        // Fixing the width to the tile size keeps long names on one line instead of widening the
        // column.
        TextSemiBold(
            music.name ?: "",
            Modifier
                .padding(horizontal = 3.dp)
                .width(width),
            singleLine = true,
            fontSize = 15
        )
        Spacer(Modifier.height(7.dp))
        TextThin(
            music.artists ?: "", Modifier
                .padding(horizontal = 3.dp)
                .width(width), singleLine = true, fontSize = 13
        )

        Spacer(Modifier.height(10.dp))
    }
}

@Composable
fun SongYouMayLikeText() {
    val config = LocalConfiguration.current
    val width = (config.screenWidthDp / 5).dp

    // The tile matches the explore item's padding and size so it lines up with the songs in the
    // row.
    Box(
        Modifier
            .padding(5.dp)
            .clip(RoundedCornerShape(2))
            .size(width)
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextSemiBold(
                stringResource(R.string.songs_you_may_like),
                Modifier
                    .padding(horizontal = 3.dp)
                    .width(width),
                singleLine = true,
                fontSize = 15
            )
            Spacer(Modifier.height(10.dp))
            SmallIcons(R.drawable.ic_arrow_right)
        }
    }
}
