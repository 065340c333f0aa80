/*
 * Shows the artist section inside the music player. MusicPlayerArtists reads the player view
 * model's artistsInfo and draws one ArtistsMainCards per entry, in list order. Each card is an
 * image with a black band along the bottom that holds the name, the listener count and the
 * description. Tapping a card does two things. It starts a coroutine that marks the stored player
 * data as hidden, and it sets HomeNavViewModel.artists to the artist's name. The name is set right
 * away, without waiting for the coroutine to finish.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.domain.lastfm.ArtistsShortInfo
import com.zenmevo.zene.presenter.theme.blackColor
import com.zenmevo.zene.presenter.ui.TextRegular
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThinArtistsDesc
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.PlayerViewModel
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

@Composable
fun MusicPlayerArtists(playerViewModel: PlayerViewModel) {
    val navMain = hiltViewModel<HomeNavViewModel>()
    // With an empty list nothing is drawn, not even the spacer or the header.
    if (playerViewModel.artistsInfo.toList().isNotEmpty()) {
        Spacer(Modifier.height(30.dp))
        // The header gets null and an empty lambda, so tapping the header does nothing here.
        TopInfoWithSeeMore(stringResource(R.string.artist_info), null) {}

        playerViewModel.artistsInfo.toList().forEach {
            ArtistsMainCards(it, navMain)
        }
    }
}

@Composable
fun ArtistsMainCards(artists: ArtistsShortInfo, homeNav: HomeNavViewModel) {
    val scope = rememberCoroutineScope()

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val screenHeight = LocalConfiguration.current.screenHeightDp
    val listeners = stringResource(R.string.listeners)

    // Listeners arrive as a string. Null becomes 0 before formatting. A value that toInt rejects,
    // such as "abc" or one beyond Int range, falls to the catch and becomes "", so the label then
    // reads " listeners" with a leading space.
    val formatListener = try {
        val listener = artists.info.listeners
        Utils.formatNumberToFollowers(listener?.toInt() ?: 0)
    } catch (e: Exception) {
        ""
    }

    // The card spans the full screen width, and its height is the screen height divided by 1.4.
    // For example, an 800dp-tall screen gives a card about 571dp tall.
    Box(modifier = Modifier
        .padding(4.dp)
        .size(width = screenWidth, height = (screenHeight / 1.4).dp)
        .clickable(onClick = {
            // hide the player before opening the artist page
            scope.launch {
                // Takes only the current value of the flow and sets show to false on that object.
                // It then replaces musicPlayerData with a one-value flow of the same object. A
                // null value stays null and is wrapped as flowOf(null).
                val data = DataStorageManager.musicPlayerData.first()
                data?.show = false
                DataStorageManager.musicPlayerData = flowOf(data)
            }
            artists.info.name?.let { homeNav.artists = it }
        })
        .clip(RoundedCornerShape(13.dp)), contentAlignment = Alignment.TopStart) {
        AsyncImage(
            model = artists.info.hdImage(),
            contentDescription = artists.info.name,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Aligned to BottomCenter and drawn after the image, so the black band overlays the lower
        // part of the picture.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(blackColor)
                .padding(8.dp)
                .padding(horizontal = 4.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // A missing name renders as empty text instead of failing.
            TextSemiBold(artists.info.name ?: "", fontSize = 20)
            Spacer(modifier = Modifier.height(8.dp))
            TextRegular("$formatListener $listeners", fontSize = 12)
            Spacer(modifier = Modifier.height(8.dp))
            TextThinArtistsDesc(artists.desc.trim().toString(), false, true)
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
