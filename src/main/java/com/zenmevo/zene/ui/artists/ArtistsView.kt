/*
 * Renders an artist detail screen as one lazy list whose middle sections depend on two view-model
 * responses, artistsInfo and artistsData. A back-arrow header row always comes first and a bottom
 * bar item always comes last. The first response adds loading placeholders, a header, a follow
 * control, social links and top songs. The second response adds news, videos, playlists, albums,
 * songs and similar artists, but only once it succeeds. A launched effect closes the screen when
 * there is no id; otherwise it logs a view event, shows an interstitial ad and requests both
 * responses for that id.
 */
package com.zenmevo.zene.ui.artists

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.data.api.APIResponse
import com.zenmevo.zene.ui.artists.view.ArtistsSocialButton
import com.zenmevo.zene.ui.artists.view.ArtistsTopView
import com.zenmevo.zene.ui.artists.view.FollowArtists
import com.zenmevo.zene.ui.home.view.HorizontalArtistsView
import com.zenmevo.zene.ui.home.view.HorizontalNewsView
import com.zenmevo.zene.ui.home.view.HorizontalSongView
import com.zenmevo.zene.ui.home.view.HorizontalVideoView
import com.zenmevo.zene.ui.home.view.StyleSize
import com.zenmevo.zene.ui.home.view.TextSize
import com.zenmevo.zene.ui.theme.DarkCharcoal
import com.zenmevo.zene.ui.view.ImageIcon
import com.zenmevo.zene.utils.FirebaseLogEvents
import com.zenmevo.zene.utils.ShowAdsOnAppOpen
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.ZeneViewModel

@Composable
fun ArtistsView(
    viewModel: ZeneViewModel,
    id: String?,
    close: () -> Unit
) {
    // The `as` cast throws if the composition's context is not an Activity, so this screen must be
    // hosted directly in one.
    val activity = LocalContext.current as Activity

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(DarkCharcoal),
    ) {
        // Item keys are explicit integers and must stay unique within this list. The keys in use
        // are 1, 3 to 12, 300, 301 and 1000, so any new section needs a key outside that set.
        item(key = 1) {
            Row(
                modifier = Modifier.padding(
                    top = 50.dp, start = 8.dp, bottom = 25.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ImageIcon(com.zenmevo.zene.R.drawable.ic_arrow_left) { close() }
                // The weighted spacer takes the rest of the row, keeping the back icon pinned to
                // the start.
                Spacer(modifier = Modifier.weight(1f))
            }
        }

        // This is read each time the list content is built, so the sections below reflect whatever
        // value the view model holds at that moment.
        val artistsInfo = viewModel.artistsInfo
        // Empty contributes no items, so before the first request only the header row and bottom
        // bar appear.
        if (artistsInfo != APIResponse.Empty) {
            when (artistsInfo) {
                is APIResponse.Error -> {
                    // The toast is issued from the list-building lambda, so it runs whenever that
                    // lambda runs while the value is still Error. A null message shows nothing,
                    // and no item is added.
                    artistsInfo.error.message?.let {
                        Utils.toast(it)
                    }
                }

                APIResponse.Loading -> {
                    // Placeholder keys 300 and 301 differ from the success keys 3 to 6, so loading
                    // and loaded rows are separate items.
                    item(300) {
                        ShimmerLoadingPlaylists()
                    }
                    item(301) {
                        ShimmerLoadingSocial()
                    }
                }

                is APIResponse.Success -> {
                    item(3) { ArtistsTopView(artistsInfo.data) }
                    item(4) { FollowArtists(artistsInfo.data, viewModel) }
                    item(5) { ArtistsSocialButton(artistsInfo.data.socialMedia) }
                    item(6) {
                        Spacer(modifier = Modifier.height(90.dp))
                        // When topSongs is null, item 6 holds only the spacer. Otherwise null
                        // entries are dropped before the list is wrapped in a new Success.
                        if (artistsInfo.data.topSongs != null)
                            HorizontalSongView(
                                APIResponse.Success(artistsInfo.data.topSongs.filterNotNull()),
                                Pair(
                                    TextSize.SMALL,
                                    com.zenmevo.zene.R.string.top_songs
                                ),
                                StyleSize.SONG_WITH_LISTENER,
                                true
                            )
                    }
                }
            }
        }

        // Error and Loading add no items here, so until this succeeds only the artistsInfo
        // sections show.
        val artistData = viewModel.artistsData
        if (artistData != APIResponse.Empty) {
            when (artistData) {
                is APIResponse.Error -> {
                }

                APIResponse.Loading -> Unit

                is APIResponse.Success -> {
                    item(7) {
                        Spacer(modifier = Modifier.height(90.dp))
                        // When news is null, item 7 holds only the spacer, and null entries are
                        // filtered out as with top songs.
                        if (artistData.data.news != null) HorizontalNewsView(
                            APIResponse.Success(artistData.data.news.filterNotNull()),
                            Pair(
                                TextSize.SMALL,
                                com.zenmevo.zene.R.string.news
                            ), false
                        )
                    }
                    item(8) {
                        Spacer(modifier = Modifier.height(90.dp))
                        // Unlike news, videos, playlists, albums, songs and artists are passed as
                        // they are, without any null filtering.
                        HorizontalVideoView(
                            APIResponse.Success(artistData.data.videos),
                            com.zenmevo.zene.R.string.videos
                        )
                    }
                    item(9) {
                        Spacer(modifier = Modifier.height(90.dp))
                        HorizontalSongView(
                            APIResponse.Success(artistData.data.playlists),
                            Pair(
                                TextSize.SMALL,
                                com.zenmevo.zene.R.string.playlists
                            ),
                            StyleSize.HIDE_AUTHOR,
                            true
                        )
                    }
                    item(10) {
                        Spacer(modifier = Modifier.height(90.dp))
                        HorizontalSongView(
                            APIResponse.Success(artistData.data.albums),
                            Pair(
                                TextSize.SMALL,
                                com.zenmevo.zene.R.string.albums
                            ),
                            StyleSize.SHOW_AUTHOR,
                            true
                        )
                    }
                    item(11) {
                        Spacer(modifier = Modifier.height(90.dp))
                        HorizontalSongView(
                            APIResponse.Success(artistData.data.songs),
                            Pair(
                                TextSize.SMALL,
                                com.zenmevo.zene.R.string.songs
                            ),
                            StyleSize.SHOW_AUTHOR,
                            true
                        )
                    }
                    item(12) {
                        Spacer(modifier = Modifier.height(90.dp))
                        HorizontalArtistsView(
                            APIResponse.Success(artistData.data.artists),
                            Pair(
                                TextSize.SMALL,
                                com.zenmevo.zene.R.string.similar_artists
                            ),
                            true
                        )
                    }
                }
            }
        }

        // This item is always added last, whatever state either response is in.
        item(1000) { HBottomNavBar() }
    }

    // Keyed on Unit, this effect runs once when the screen enters composition; a later change to
    // id does not rerun it.
    LaunchedEffect(Unit) {
        if (id == null) {
            // A null id closes the screen at once, and the requests below are then skipped.
            close()
        } else {
            FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.VIEWED_ARTISTS)
            // A new ShowAdsOnAppOpen is created each time this effect runs.
            ShowAdsOnAppOpen(activity).let {
                it.interstitialAds()
            }
        }

        id?.let {
            // Both requests use the same id and are issued in this order: info first, then data.
            viewModel.artistsInfo(it)
            viewModel.artistsData(it)
        }
    }

    // With enabled set to false, this handler never intercepts system back, so this close() call
    // is not reached.
    BackHandler(enabled = false) {
        close()
    }
}
