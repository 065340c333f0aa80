package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.presenter.theme.darkGreyColor
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.home.artists.ArtistsAlbumsList
import com.zenmevo.zene.presenter.ui.home.artists.ArtistsButtonView
import com.zenmevo.zene.presenter.ui.home.artists.ArtistsEvents
import com.zenmevo.zene.presenter.ui.home.artists.ArtistsImagesView
import com.zenmevo.zene.presenter.ui.home.artists.ArtistsLatestSongs
import com.zenmevo.zene.presenter.ui.home.artists.ArtistsNameWithDescription
import com.zenmevo.zene.presenter.ui.home.artists.ArtistsNews
import com.zenmevo.zene.presenter.ui.home.artists.ArtistsSimilarList
import com.zenmevo.zene.presenter.ui.home.artists.ArtistsTopSongs
import com.zenmevo.zene.service.player.ArtistsThumbnailVideoPlayer
import com.zenmevo.zene.viewmodel.ArtistsViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel

/**
 * The page of the artist selected in HomeNavViewModel: the artist's picture, with their short
 * video playing over it once found, then the name and bio, the buttons, photos, top songs,
 * events, news, albums, latest songs and similar artists.
 */
@Composable
fun ArtistsView(thumbPlayer: ArtistsThumbnailVideoPlayer) {
    val artistsViewModel = hiltViewModel<ArtistsViewModel>()
    val homeNav = hiltViewModel<HomeNavViewModel>()
    val state = rememberLazyListState()

    Box(Modifier.fillMaxSize().background(darkGreyColor), contentAlignment = Alignment.TopStart) {
        LazyColumn(Modifier.fillMaxSize(), state) {
            item { ArtistsTopVideoView(thumbPlayer) }
            item { Column { ArtistsNameWithDescription() } }
            item { Column { ArtistsButtonView() } }
            item { Column { ArtistsImagesView() } }
            item { Column { ArtistsTopSongs() } }
            item { Column { ArtistsEvents() } }
            item { Column { ArtistsNews() } }
            item { Column { ArtistsAlbumsList() } }
            item { Column { ArtistsLatestSongs() } }
            item { Column { ArtistsSimilarList() } }
            item { Spacer(Modifier.height(200.dp)) }
        }

        Column {
            Spacer(Modifier.height(19.dp))
            SmallIcons(R.drawable.ic_arrow_left, 28, 10) {
                homeNav.setArtists("")
            }
        }
    }

    // Another artist can be opened from this page (similar artists), so the page reloads and goes
    // back to the top each time the name changes.
    LaunchedEffect(homeNav.selectedArtists) {
        if (homeNav.selectedArtists.isNotEmpty()) {
            artistsViewModel.artistsInfo(homeNav.selectedArtists)
            state.scrollToItem(0)
        }
    }
}

/**
 * The artist's picture, with the muted, looping video of the thumbnail player over it while the
 * view model has a video for the artist; the bottom fades into the page.
 */
@Composable
private fun ArtistsTopVideoView(thumbPlayer: ArtistsThumbnailVideoPlayer) {
    val artistsViewModel = hiltViewModel<ArtistsViewModel>()
    val height = LocalConfiguration.current.screenHeightDp.dp / 2
    val videoURL = artistsViewModel.artistsVideoURL

    Box(Modifier.fillMaxWidth().height(height)) {
        val image = artistsViewModel.artistsImage
        if (image is DataResponse.Success) AsyncImage(
            image.item, "", Modifier.fillMaxSize(), contentScale = ContentScale.Crop
        )

        if (videoURL.isNotEmpty()) AndroidView({
            PlayerView(it).apply {
                useController = false
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                player = thumbPlayer.player
            }
        }, Modifier.fillMaxSize(), onRelease = { it.player = null })

        Spacer(
            Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(Color.Transparent, darkGreyColor)))
        )
    }

    LaunchedEffect(videoURL) {
        thumbPlayer.player.apply {
            if (videoURL.isEmpty()) {
                stop()
                return@LaunchedEffect
            }
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            setMediaItem(MediaItem.fromUri(videoURL))
            prepare()
            playWhenReady = true
        }
    }

    // The player outlives the page: the video stops when the page closes.
    DisposableEffect(Unit) {
        onDispose { thumbPlayer.player.stop() }
    }
}
