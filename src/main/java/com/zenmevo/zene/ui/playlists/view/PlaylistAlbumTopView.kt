/*
 * Renders the header of a playlist or album screen, plus a shimmer placeholder for the same spot.
 * PlaylistAlbumTopView shows the cover, the name, the artists (only for albums), a description
 * that can be expanded, and share and save controls. Those controls are hidden when the signed-in
 * user's email equals the item's artists. Saving passes the cover bitmap, captured when the image
 * loads, to zeneViewModel.createNewPlaylist. Removing first asks for confirmation in a dialog,
 * then calls close and deletePlaylists. LoadingAlbumTopView uses the same cover size formula and
 * padding with shimmer blocks in place of content.
 */
package com.zenmevo.zene.ui.playlists.view

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.api.model.MusicType
import com.zenmevo.zene.data.api.model.ZeneMusicDataItems
import com.zenmevo.zene.data.db.DataStoreManager
import com.zenmevo.zene.ui.view.AlertDialogView
import com.zenmevo.zene.ui.view.ImageIcon
import com.zenmevo.zene.ui.view.TextPoppins
import com.zenmevo.zene.ui.view.TextPoppinsThin
import com.zenmevo.zene.ui.view.imgBuilder
import com.zenmevo.zene.ui.view.isScreenBig
import com.zenmevo.zene.ui.view.shareUrl
import com.zenmevo.zene.ui.view.shimmerEffectBrush
import com.zenmevo.zene.utils.FirebaseLogEvents
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.ZeneViewModel
import kotlinx.coroutines.flow.firstOrNull

@Composable
fun PlaylistAlbumTopView(
    items: ZeneMusicDataItems?, zeneViewModel: ZeneViewModel, added: Boolean?, close: () -> Unit
) {
    // Cover side length: half the screen width on big screens, otherwise the width minus 120dp.
    // For example, a 400dp-wide phone gets a 280dp square.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val screenBig = isScreenBig()
    var isFullDesc by remember { mutableStateOf(false) }
    // Stays null until AsyncImage's onSuccess runs, so tapping save before the cover loads passes
    // null to createNewPlaylist.
    var bitmap: Bitmap? by remember { mutableStateOf(null) }
    var removePlaylist by remember { mutableStateOf(false) }
    var isUserHasPlaylist by remember { mutableStateOf(false) }
    var isUserOwnerOfCurrentAlbum by remember { mutableStateOf(false) }
    val request = imgBuilder(items?.thumbnail)
    // Keyed on items, so the lambda is rebuilt only when the item changes. The trailing Unit makes
    // its type () -> Unit, which is what clickable's onClick takes.
    val onShare = remember(items) {
        {
            items?.let {
                Utils.shareTxtImage(
                    it.shareUrl()
                )
            }
            Unit
        }
    }

    // Keyed on Unit, so this runs once when the view enters composition; later changes to added or
    // items do not reseed the two flags.
    LaunchedEffect(Unit) {
        // A null added is treated as not yet saved.
        isUserHasPlaylist = added ?: false
        // true when the signed-in user's email matches the item's artists
        isUserOwnerOfCurrentAlbum = items?.artists == DataStoreManager.userInfoDB.firstOrNull()?.email
    }

    Column(
        modifier = Modifier
            .padding(horizontal = 5.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = request,
            contentDescription = items?.name,
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .size(if (screenBig) screenWidth / 2 else (screenWidth - 120.dp)),
            onSuccess = {
                bitmap = it.result.drawable.toBitmap()
            },
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.height(15.dp))
        TextPoppins(
            text = items?.name ?: "",
            alignCenter = true,
            textSize = 25
        )

        Spacer(modifier = Modifier.height(5.dp))
        if (items?.type() == MusicType.ALBUMS) TextPoppinsThin(
            text = items?.artists ?: "",
            alignCenter = true,
            textSize = 17
        )

        Spacer(modifier = Modifier.height(7.dp))
        // Shows only the text before the "From Wikipedia" marker, trimmed; if the marker is
        // absent, substringBefore keeps the whole string. Collapsed it shows three lines, expanded
        // it is effectively unlimited.
        TextPoppinsThin(
            text = items?.extra?.substringBefore("From Wikipedia")?.trim() ?: "",
            alignCenter = true,
            textSize = 15,
            maxLines = if (isFullDesc) 10000 else 3,
        )

        // The toggle appears only when the raw extra text is over 350 characters. That count is
        // taken before the Wikipedia cut, so the shown text may be shorter than it.
        if ((items?.extra?.length ?: 0) > 350) {
            Spacer(modifier = Modifier.height(10.dp))
            // One arrow drawable serves both states by rotation: -90 degrees while collapsed, 90
            // degrees while expanded.
            Box(
                modifier = Modifier
                    .rotate(if (isFullDesc) 90f else -90f)
                    .clickable { isFullDesc = !isFullDesc },
                contentAlignment = Alignment.TopStart
            ) {
                ImageIcon(drawable = R.drawable.ic_arrow_left, size = 30)
            }
        }

        Spacer(modifier = Modifier.height(27.dp))
        // Owners of the item see neither share nor save and remove.
        if (!isUserOwnerOfCurrentAlbum) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.clickable(onClick = onShare),
                    contentAlignment = Alignment.TopStart
                ) {
                    ImageIcon(drawable = R.drawable.ic_share, size = 27)
                }

                Spacer(modifier = Modifier.width(15.dp))
                Box(modifier = Modifier.clickable {
                    // When already saved, a tap only opens the confirmation dialog and nothing is
                    // deleted yet. When not saved, the tick is shown at once, before the view
                    // model call returns.
                    if (isUserHasPlaylist) {
                        FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.REMOVED_CURRENT_PLAYLIST)
                        removePlaylist = true
                    } else {
                        FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.SAVED_CURRENT_PLAYLIST)
                        isUserHasPlaylist = true
                        zeneViewModel.createNewPlaylist(items?.name ?: "", bitmap, items?.id)
                    }
                }, contentAlignment = Alignment.TopStart) {
                    // The icon follows isUserHasPlaylist, so it flips to a tick as soon as save is
                    // tapped and back to add after a confirmed removal.
                    ImageIcon(drawable = if (isUserHasPlaylist) R.drawable.ic_tick else R.drawable.ic_add, size = 27)
                }
            }
        }

        Spacer(modifier = Modifier.height(27.dp))
    }

    // Drawn outside the Column so it overlays the header; it stays up while removePlaylist is
    // true.
    if (removePlaylist) AlertDialogView(
        R.string.are_you_sure_want_to_remove,
        R.string.are_you_sure_want_to_remove_desc,
        R.string.remove
    ) {
        // The callback gets true on confirm. Only then does it close the screen, clear the saved
        // flag and delete by id, and nothing is deleted if the id is null.
        if (it) {
            close()
            isUserHasPlaylist = false
            items?.id?.let { id -> zeneViewModel.deletePlaylists(id) }
        }
        // Reset on both confirm and dismiss, so the dialog always goes away after a choice.
        removePlaylist = false
    }
}

/**
 * Placeholder with the same outer padding and cover size as PlaylistAlbumTopView, so the real
 * header can take its place.
 */
@Composable
fun LoadingAlbumTopView(modifier: Modifier = Modifier) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val screenBig = isScreenBig()

    Column(
        modifier = modifier
            .padding(horizontal = 5.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .size(if (screenBig) screenWidth / 2 else (screenWidth - 120.dp))
                .background(shimmerEffectBrush())
        )
        Spacer(modifier = Modifier.height(15.dp))
        // Bar standing in for the name, 160dp wide and fully rounded by a 40 percent corner
        // radius.
        Spacer(
            modifier = Modifier
                .padding(top = 9.dp)
                .padding(horizontal = 5.dp)
                .size(width = 160.dp, height = 13.dp)
                .clip(RoundedCornerShape(40))
                .background(shimmerEffectBrush())
        )

        Spacer(modifier = Modifier.height(7.dp))
        // Shorter 120dp bar standing in for the artists or description line.
        Spacer(
            modifier = Modifier
                .padding(top = 9.dp)
                .padding(horizontal = 5.dp)
                .size(width = 120.dp, height = 13.dp)
                .clip(RoundedCornerShape(40))
                .background(shimmerEffectBrush())
        )
    }
}
