/*
 * Runs the onboarding flow: SplashScreenMain is shown first, and when it calls back, the screen
 * switches to a looping background video with a three-page swipeable pager, a caption, a page
 * indicator and one action button. The button moves to the next page; on the last page it checks
 * connectivity and then either ends the splash or reveals the artist-selection card. Local
 * remembered flags decide what is visible, and the selected-artists list is shared between
 * SelectArtistsCard and the Start listening button. The splash is ended by assigning flowOf(false)
 * to DataStorageManager.doShowSplashScreen.
 */
package com.zenmevo.zene.presenter.ui.splash

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.TextAntroSemiBold
import com.zenmevo.zene.presenter.ui.TextMedium
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.RoomDbViewModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Resolved once, on first access to this file's top-level values, through
 * ApplicationModule.context, so that context must already be set by then. The list holds three
 * captions and is indexed by the pager's current page, so its size must match the pager's page
 * count.
 */
val textSplashScreen = listOf(
    ApplicationModule.context.resources.getText(R.string.enjoy_free_access_one),
    ApplicationModule.context.resources.getText(R.string.enjoy_free_access_two),
    ApplicationModule.context.resources.getText(R.string.enjoy_free_access_three)
)

@Composable
fun MainSplashView() {
    val coroutineScope = rememberCoroutineScope()
    // The cast throws if the composition is not hosted directly in an Activity; the Activity is
    // kept so the back handler can call finish().
    val context = LocalContext.current as Activity
    val density = LocalDensity.current
    val roomDbVM = hiltViewModel<RoomDbViewModel>()
    // Starts as an empty array until the flow emits; a null or empty value later makes the
    // last-page button show the artist picker.
    val artistsFavList by DataStorageManager.selectedFavouriteArtistsSongs.collectAsState(emptyArray())
    // Passed to SelectArtistsCard and later written out by roomDbVM.updateList, so both see the
    // same list instance.
    val selectedFavList = remember { mutableStateListOf<String>() }

    var hideTempSplash by remember { mutableStateOf(false) }
    var showLoginScreen by remember { mutableStateOf(false) }
    var showHideArtistsButton by remember { mutableStateOf(false) }
    // Three pages, matching the three entries of textSplashScreen; a larger count would index past
    // that list.
    val pagerState = rememberPagerState(pageCount = { 3 })
    val appName = stringResource(R.string.app_name)
    val internetNotAvailable = stringResource(R.string.internet_not_available)
    // canScrollForward is false only on the last page, so pages 0 and 1 get a white button and
    // page 2 fades to mainColor.
    val buttonBG by animateColorAsState(
        if (pagerState.canScrollForward) Color.White else mainColor, label = "color"
    )

    // Stays false until SplashScreenMain invokes its callback, so the onboarding content is never
    // composed before that.
    if (hideTempSplash) {
        Box(Modifier.fillMaxSize(), Alignment.TopStart) {
            SplashPlayerView(Modifier.align(Alignment.Center))

            // The pager has no page content; it lays a swipe surface over the video, and only its
            // state drives the caption, indicator and button.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) {}

            TextAntroSemiBold(
                text = appName,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .animateContentSize()
                    .padding(vertical = 50.dp),
                true,
                textColor = Color.White,
                showText = true,
                fontSize = 85,
            )

            Column(
                modifier = Modifier
                    .padding(bottom = 40.dp)
                    .padding(11.dp)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextMedium(
                    modifier = Modifier.fillMaxWidth(),
                    text = textSplashScreen[pagerState.currentPage].toString(),
                    textSize = 20
                )

                Spacer(Modifier.height(25.dp))

                Row(
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                ) {
                    // Draws one bar per page; the current page's bar is 26dp wide and the others
                    // are 3dp, e.g. on page 1 the widths are 3, 26, 3, with animateContentSize
                    // animating the change.
                    repeat(pagerState.pageCount) { iteration ->
                        Column(
                            modifier = Modifier
                                .animateContentSize()
                                .padding(bottom = 14.dp)
                                .padding(horizontal = 4.dp)
                                .size(
                                    width = if (pagerState.currentPage == iteration) 26.dp else 3.dp,
                                    height = 3.dp
                                )
                                .clip(RoundedCornerShape(5.dp))
                                .background(Color.White)
                        ) {}
                    }


                }

                // Shows Next on pages 0 and 1, and Get started on the last page.
                val text = if (pagerState.canScrollForward) stringResource(R.string.next)
                else stringResource(R.string.get_started)
                CardButton(
                    text = text,
                    bgColor = buttonBG,
                    textColor = if (pagerState.canScrollForward) Color.Black
                    else Color.White,
                    Modifier,
                ) {
                    // A coroutine is needed because animateScrollToPage suspends while the scroll
                    // animates.
                    coroutineScope.launch {
                        if (pagerState.canScrollForward) {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        } else {
                            if (Utils.isInternetAvailable().not()) {
                                UiUtils.toast(internetNotAvailable)
                            } else {
                                // With no stored favourite artists (null or size 0) the selection
                                // card is revealed; otherwise the splash ends at once.
                                if ((artistsFavList?.size ?: 0) == 0) showLoginScreen = true
                                else DataStorageManager.doShowSplashScreen = flowOf(false)
                            }
                        }
                    }
                }
            }

            // The card enters by sliding up from 40dp below, expanding from the bottom and fading
            // in from 30% opacity.
            AnimatedVisibility(
                modifier = Modifier.align(Alignment.BottomCenter),
                visible = showLoginScreen,
                enter = slideInVertically(initialOffsetY = {
                    with(density) { 40.dp.roundToPx() }
                }).plus(expandVertically(expandFrom = Alignment.Bottom)).plus(
                    fadeIn(initialAlpha = 0.3f)
                ),
                exit = slideOutVertically().plus(shrinkVertically()).plus(fadeOut()),
            ) {
                // The callback's value sets whether the Start listening button is shown.
                SelectArtistsCard(selectedFavList) { v ->
                    showHideArtistsButton = v
                }
            }

            // Both flags are required, so the button only appears while the card is visible and
            // the card has enabled it.
            if (showLoginScreen && showHideArtistsButton) {
                val startListen = stringResource(R.string.start_listening)
                CardButton(
                    text = startListen,
                    bgColor = mainColor,
                    textColor = Color.White,
                    Modifier
                        .padding(horizontal = 5.dp, vertical = 40.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                ) {
                    // The selections are passed to the view model before the splash flag is
                    // replaced, so the list is handed over before the screen is dismissed.
                    roomDbVM.updateList(selectedFavList)
                    DataStorageManager.doShowSplashScreen = flowOf(false)
                }
            }
        }


    } else {
        // The first stage of the flow; its completion callback switches to the onboarding content
        // above.
        SplashScreenMain {
            hideTempSplash = true
        }
    }

    // The handler is enabled only while the card is showing, so Back first hides the card;
    // otherwise Back falls through to default handling.
    BackHandler(showLoginScreen) {
        if (showLoginScreen) {
            showLoginScreen = false
        } else {
            context.finish()
        }
    }
}

@Composable
fun SplashPlayerView(modifier: Modifier) {
    val context = LocalContext.current
    val ctx = context.applicationContext
    // Builds a URI for the bundled raw resource so ExoPlayer can open it like any other media URI.
    val uri = RawResourceDataSource.buildRawResourceUri(R.raw.bg_musics)

    AndroidView(
        {
            val view = PlayerView(it)
            view.apply {
                setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
                setUseController(false)
                // The player is built once inside the view factory, using the application context,
                // and is released in onRelease when the view leaves the composition.
                val exoPlayer = ExoPlayer.Builder(ctx).build()
                player = exoPlayer
                exoPlayer.apply {
                    // Cropping scale mode, together with RESIZE_MODE_FILL on the view, makes the
                    // video cover the whole area.
                    videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                    setMediaItem(MediaItem.fromUri(uri))
                    // REPEAT_MODE_ALL loops the single item for as long as the splash is shown.
                    repeatMode = Player.REPEAT_MODE_ALL
                    prepare()
                    playWhenReady = true
                }.play()
            }
        }, modifier.fillMaxSize(),
        onRelease = { it.player?.release() }
    )
}
