/*
 * Renders the top of an artist page: the selected artist's name and description, then pin, radio
 * and share buttons. Both composables read the selected name from HomeNavViewModel. The
 * description and radio state come from ArtistsViewModel. The pinned list comes from a
 * RoomDbViewModel flow that is collected as Compose state, so the pin button's icon and label
 * recompose when that list changes. A pin click checks the 30-artist limit, logs an analytics
 * event chosen from the current pinned state, and then asks RoomDbViewModel to add or remove the
 * trimmed name. isPinned is the one membership test used for the limit, the event, the icon and
 * the label.
 */
package com.zenmevo.zene.presenter.ui.home.artists

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsEntity
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextRegular
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThinArtistsDesc
import com.zenmevo.zene.presenter.ui.LoadingCircle
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.utils.FirebaseEvents
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.ArtistsViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.RoomDbViewModel

@Composable
fun ArtistsNameWithDescription() {
    val homeNav = hiltViewModel<HomeNavViewModel>()
    val artistsViewModel = hiltViewModel<ArtistsViewModel>()
    // Kept across recompositions by remember but reset whenever this composable leaves
    // composition; it only controls how much of the description text is shown.
    var showFullDesc by remember { mutableStateOf(false) }

    // The negative offset draws the name 45dp higher without changing the space it takes in the
    // layout, so it overlaps whatever sits above it.
    TextSemiBold(homeNav.selectedArtists, Modifier
        .padding(start = 6.dp)
        .offset(y = (-45).dp), size = 34)

    // Empty and Error draw nothing, leaving only the artist name in this area.
    when (artistsViewModel.artistsDesc) {
        DataResponse.Empty -> {}
        is DataResponse.Error -> {}
        DataResponse.Loading -> {
            // Each bar is 11dp tall with 8dp padding above and below, so nine bars fill about
            // 243dp (9 × 27) as a loading placeholder.
            repeat(9) {
                Spacer(
                    Modifier
                        .padding(horizontal = 10.dp, vertical = 8.dp)
                        .fillMaxWidth()
                        .height(11.dp)
                        .background(shimmerBrush())
                )
            }
        }

        is DataResponse.Success -> {
            // The property is read again and cast here, and the enclosing branch guarantees the
            // cast succeeds.
            val itm = (artistsViewModel.artistsDesc as DataResponse.Success).item
            TextThinArtistsDesc(itm.trim(), showFullDesc)
            Spacer(modifier = Modifier.height(5.dp))
            // The expand arrow appears only when the trimmed text has more than 10 characters; for
            // example, "  Jazz  " trims to 4 characters and gets no arrow.
            if (itm.trim().length > 10) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (showFullDesc) {
                        // arrow points up while the full description is shown
                        Box(
                            modifier = Modifier.rotate(180f),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // Both branches show the same icon with the same toggle, so the only
                            // difference is the rotation wrapper.
                            SmallIcons(R.drawable.ic_arrow_down_sharp) { showFullDesc = !showFullDesc }
                        }
                    } else {
                        SmallIcons(R.drawable.ic_arrow_down_sharp) { showFullDesc = !showFullDesc }
                    }
                }
            }
        }
    }
}

@Composable
fun ArtistsButtonView() {
    val artistsViewModel = hiltViewModel<ArtistsViewModel>()
    val roomDb = hiltViewModel<RoomDbViewModel>()
    val homeNav = hiltViewModel<HomeNavViewModel>()
    // The initial value is an empty list, so until the first emission the button reads "pin" and
    // the limit check sees a size of 0.
    val artists by roomDb.getPinnedArtists().collectAsState(listOf())
    // Resolved here because stringResource is composable and cannot be called inside the click
    // lambda.
    val maxArtistsText = stringResource(R.string.max_artists_you_can_add_is_30)

    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .padding(10.dp)
                .clickable {
                    // The limit check runs before both the analytics event and the toggle, so a
                    // refused pin logs nothing and changes nothing; unpinning is never refused.
                    if (artists.size >= 30 && !isPinned(artists, homeNav)) {
                        UiUtils.toast(maxArtistsText)
                        return@clickable
                    }
                    // Called before the toggle, so the event reflects the action being taken: an
                    // artist who is currently pinned logs an unpin.
                    addRmEvent(artists, homeNav)
                    // isPinned trims and lowercases both sides, so once "Adele" is stored, a
                    // selected name of "adele " also counts as pinned.
                    roomDb.addOrRemoveArtists(homeNav.selectedArtists.trim())
                }
                .weight(1f)
                .clip(RoundedCornerShape(12.dp))
                .background(mainColor)
                .padding(horizontal = 22.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isPinned runs separately for the icon and for the label, and each call scans the
            // whole pinned list on every recomposition.
            SmallIcons(
                if (isPinned(artists, homeNav)) R.drawable.ic_pin_off else R.drawable.ic_pin,
                size = 22,
                padding = 5,
            )
            Spacer(modifier = Modifier.width(6.dp))
            TextRegular(
                stringResource(
                    if (isPinned(artists, homeNav)) R.string.unpin else R.string.pin
                ),
                size = 16
            )
        }

        Row(
            modifier = Modifier
                .padding(10.dp)
                .clickable {
                    // Unlike the pin toggle, this passes the selected name without trimming it.
                    artistsViewModel.startArtistsRadioPlaylist(homeNav.selectedArtists)
                }
                .weight(1f)
                .clip(RoundedCornerShape(12.dp))
                .background(mainColor)
                .padding(horizontal = 22.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spinner replaces the icon only while radioStatus equals Loading; every other
            // state shows the radio icon.
            if (artistsViewModel.radioStatus == DataResponse.Loading) {
                LoadingCircle(size = 22)
            } else {
                SmallIcons(
                    R.drawable.ic_airdrop,
                    size = 22,
                    padding = 5,
                )
            }

            Spacer(modifier = Modifier.width(6.dp))
            TextRegular(stringResource(R.string.radio), size = 16)
        }
    }

    // Declared outside the two-button Row, so the share button spans the full width below the pin
    // and radio buttons.
    Row(
        modifier = Modifier
            .padding(10.dp)
            .clickable {
                // Builds the artist share link from the untrimmed selected name and passes it to
                // shareTxt.
                Utils.shareTxt(Utils.AppUrl.appUrlArtistsShare(homeNav.selectedArtists))
            }
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(mainColor)
            .padding(horizontal = 22.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SmallIcons(
            R.drawable.ic_share,
            size = 22,
            padding = 5,
        )
        Spacer(modifier = Modifier.width(6.dp))
        TextRegular(stringResource(R.string.share), size = 16)
    }
}

/**
 * Reads the pinned state from before the toggle: a pinned artist logs UNPINNED_ARTISTS, and any
 * other artist logs PIN_ARTISTS.
 */
private fun addRmEvent(artists: List<PinnedArtistsEntity>, homeNav: HomeNavViewModel) {
    if (isPinned(artists, homeNav)) {
        FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.UNPINNED_ARTISTS)
    } else {
        FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.PIN_ARTISTS)
    }
}

/** Whether the selected artist is pinned, matched without case and surrounding spaces. */
private fun isPinned(artists: List<PinnedArtistsEntity>, homeNav: HomeNavViewModel) =
    artists.any { it.name.lowercase().trim() == homeNav.selectedArtists.lowercase().trim() }
