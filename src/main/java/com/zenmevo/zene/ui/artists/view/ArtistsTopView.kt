/*
 * Renders the header of an artist page from a ZeneArtistsInfoResponse: a horizontal image strip,
 * the name and a tap-to-expand description, plus follow, radio and share actions and a shimmer
 * placeholder for loading. ArtistsTopView and FollowArtists read the same response and keep only
 * local Compose state. FollowArtists seeds its follow flag once from the pinned artists list in
 * DataStoreManager, then hands each toggle to ZeneViewModel.followArtists. ArtistsTopViewLoading
 * mirrors the image strip and name area so the layout keeps its shape while data loads.
 */
package com.zenmevo.zene.ui.artists.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R
import com.zenmevo.zene.data.api.model.ZeneArtistsInfoResponse
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import com.zenmevo.zene.data.db.DataStoreManager
import com.zenmevo.zene.service.MusicServiceUtils
import com.zenmevo.zene.ui.view.ButtonWithImage
import com.zenmevo.zene.ui.view.TextPoppins
import com.zenmevo.zene.ui.view.TextPoppinsThin
import com.zenmevo.zene.ui.view.shareUrl
import com.zenmevo.zene.ui.view.shimmerEffectBrush
import com.zenmevo.zene.utils.FirebaseLogEvents
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.ZeneViewModel
import kotlinx.coroutines.flow.firstOrNull

@Composable
fun ArtistsTopView(v: ZeneArtistsInfoResponse) {
    // Toggled by tapping the description row; false keeps the description clipped to three lines.
    var fullDesc by remember {
        mutableStateOf(false)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // A null image list becomes empty, so the row renders no items.
            val img = v.img ?: listOf()
            items(count = img.size) {
                ArtistsTopImagesView(img[it], v.name, false)
            }
        }

        Spacer(Modifier.height(30.dp))

        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val name = v.name
            TextPoppins(name ?: "", fontSize = 30)
        }

        Spacer(Modifier.height(10.dp))

        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 0.dp)
                .fillMaxWidth()
                .clickable {
                    fullDesc = !fullDesc
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Surrounding whitespace is trimmed before display; a null description shows as an
            // empty string.
            val desc = v.desc?.trim()?.toString() ?: ""
            // When expanded, a cap of 10000 lines lets the full description show.
            TextPoppins(
                desc,
                fontSize = 13,
                maxLines = if (fullDesc) 10000 else 3
            )
        }
    }
}

@Composable
fun FollowArtists(artists: ZeneArtistsInfoResponse, viewModel: ZeneViewModel) {
    // Starts false whenever the view enters composition and is corrected by the LaunchedEffect
    // below once the stored list is read, so the button can briefly show Follow for an artist
    // already followed.
    var isFollowing by remember {
        mutableStateOf(false)
    }

    // Resolved here because stringResource is composable and cannot be called inside the click
    // lambda.
    val cannotFollowArtists = stringResource(R.string.cannot_follow_more_then_40_artists)

    Spacer(Modifier.height(80.dp))


    val followBy = stringResource(R.string.followed_by)
    // Null followers count as zero, so the line is hidden when the count is missing or zero.
    if ((artists.followers ?: 0) > 0) {
        TextPoppinsThin(
            "$followBy ${artists.followers()}",
            bold = true
        )
        Spacer(Modifier.height(30.dp))
    }

    ButtonWithImage(
        if (isFollowing) R.drawable.ic_user_check else R.drawable.ic_add_user,
        if (isFollowing) R.string.following else R.string.follow
    ) {
        // The event is chosen from the state before the flip: true here means the user is
        // stopping.
        if (isFollowing == true) {
            FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.STOP_FOLLOWING)
        } else {
            FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.STARTED_FOLLOWING)
        }
        isFollowing = isFollowing != true

        // The new state is passed along; the callback sets the flag back to false, and its boolean
        // decides whether the follow-limit toast appears.
        viewModel.followArtists(artists.name, isFollowing) {
            isFollowing = false
            if (it) {
                Utils.toast(cannotFollowArtists)
            }
        }
    }


    Spacer(Modifier.height(40.dp))

    ButtonWithImage(
        R.drawable.ic_radio,
        R.string.radio,
    ) {
        // Builds an item whose id is the radio ID plus a suffix, so radioID 12 gives
        // 12_radio_artists; a random artist image is used, or an empty string when there are none.
        val radio = ZeneMusicDataItems(
            name = "${artists.name} Radio",
            desc = artists.name ?: "",
            id = "${artists.radioID}_radio_artists",
            img = artists.img?.randomOrNull() ?: "",
            url = "",
            source = "SONGS"
        )
        // The radio item is sent both as the current item and as a one-item list.
        MusicServiceUtils.sendWebViewCommand(radio, listOf(radio))
        FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.STARTED_ARTISTS_RADIO)
    }

    Spacer(Modifier.height(40.dp))

    ButtonWithImage(
        R.drawable.ic_share,
        R.string.share,
    ) {
        // Only the name, description and the ARTISTS source are filled in; id and image stay
        // empty.
        val shareTxt = shareUrl(
            ZeneMusicDataItems(
                id = "",
                name = artists.name,
                desc = artists.name ?: "",
                img = "",
                source = "ARTISTS",
                url = ""
            )
        )
        Utils.shareTxtImage(shareTxt)
    }

    // Keyed on Unit so it runs once per entry into composition; it takes only the first emission,
    // so later changes to the stored list do not update the flag.
    LaunchedEffect(Unit) {
        val data = DataStoreManager.pinnedArtistsList.firstOrNull()
        // Names are compared case-insensitively; a null artist name matches no stored entry.
        val list = data?.filter { it.lowercase() == artists.name?.lowercase() } ?: emptyList()
        isFollowing = list.isNotEmpty()
    }
}

@Composable
fun ArtistsTopViewLoading() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // Thirty placeholder tiles are shown, however many images later arrive.
            items(30) {
                ArtistsTopImagesView(null, null, true)
            }
        }

        Spacer(Modifier.height(30.dp))

        // A shimmer bar stands in for the artist name while loading.
        Spacer(
            modifier = Modifier
                .padding(horizontal = 5.dp, vertical = 0.dp)
                .size(width = 100.dp, height = 10.dp)
                .clip(RoundedCornerShape(40))
                .background(brush = shimmerEffectBrush())
        )
    }
}
