/*
 * Renders the top of an album screen from the playlist/album state in a view model obtained
 * through hiltViewModel: a cover image half the screen tall, then a row with the name, the artists
 * and a round play button, then an optional description that can be expanded. The two top-level
 * composables switch on the DataResponse state. They draw shimmer placeholders while loading and
 * nothing for any other non-success state. The play button logs an analytics event, then passes
 * the model's songs to the player starting at index 0. Tapping the artist text writes that text
 * into the navigation view model.
 */
package com.zenmevo.zene.presenter.ui.home.albums

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextRegular
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThinArtistsDesc
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.utils.FirebaseEvents
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.PlaylistAlbumViewModel

@Composable
fun AlbumsTopThumbnail() {
    val model: PlaylistAlbumViewModel = hiltViewModel()
    // Half the configured screen height in dp, so an 800dp-tall screen gives a 400dp image or
    // placeholder.
    val height = LocalConfiguration.current.screenHeightDp.dp / 2
    // Any state other than Loading or Success draws nothing, so no space is reserved for the
    // cover.
    when (val data = model.playlistAlbum) {
        is DataResponse.Loading -> Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .padding(15.dp)
                .background(shimmerBrush())
        )

        is DataResponse.Success -> AsyncImage(
            model = data.item.thumbnail,
            contentDescription = data.item.name,
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .clip(RoundedCornerShape(12.dp))
        )

        else -> {}
    }
}

@Composable
fun AlbumNameWithPlayAllButton() {
    val model: PlaylistAlbumViewModel = hiltViewModel()
    // Remembered local flag that toggles the description between its collapsed and full forms; it
    // starts collapsed each time this composable enters composition.
    var expanded by remember { mutableStateOf(false) }

    when (val data = model.playlistAlbum) {
        is DataResponse.Loading -> {
            // Nine 11dp shimmer bars stand in for the name, artist and description lines while
            // loading.
            repeat(9) {
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 8.dp)
                        .fillMaxWidth()
                        .height(11.dp)
                        .background(shimmerBrush())
                )
            }
        }

        is DataResponse.Success -> {
            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all the width the play button does not use, so
                // the button stays at the row's end.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null name or artist string is passed as an empty string to the text
                    // composables.
                    AlbumNames(data.item.name ?: "", data.item.artistsName ?: "")
                }

                val icon = painterResource(id = R.drawable.ic_play)
                // Modifier order matters here: the outer 5dp padding is a margin, clip and
                // background then draw the circle, and the paddings after clickable lie inside it,
                // enlarging both the circle and the tap target.
                Image(
                    icon, "",
                    modifier = Modifier
                        .padding(5.dp)
                        .clip(RoundedCornerShape(100))
                        .background(mainColor)
                        .clickable {
                            FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.PLAY_ALL_ALBUMS_SONG)
                            // playlistSongsItem is read when the tap happens, so it plays whatever
                            // songs the model holds at that moment, copied into a new array.
                            Utils.addAllPlayer(arrayOf(*model.playlistSongsItem.toTypedArray()), 0)
                        }
                        .padding(vertical = 15.dp)
                        .padding(start = 18.dp, end = 15.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }

            // A null description counts as length 0, and text of two characters or fewer hides
            // both the description and its toggle. For example, length 2 is skipped and length 3
            // is shown.
            if ((data.item.description?.length ?: 0) > 2) {
                TextThinArtistsDesc(data.item.description ?: "", expanded = expanded)
                Spacer(modifier = Modifier.height(5.dp))
                Row(
                    Modifier.fillMaxWidth(),
                    Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both branches draw the same down-arrow icon and flip expanded on tap. When
                    // expanded, the icon is rotated 180 degrees so it points up.
                    if (expanded) Box(contentAlignment = Alignment.TopStart,
                        modifier = Modifier.rotate(180f)) {
                        SmallIcons(R.drawable.ic_arrow_down_sharp) {
                            expanded = !expanded
                        }
                    }
                    else {
                        SmallIcons(R.drawable.ic_arrow_down_sharp) {
                            expanded = !expanded
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(5.dp))
        }

        else -> {}
    }
}

@Composable
fun AlbumNames(name: String, artists: String) {
    // Tapping the artist line assigns the exact artists string, even an empty one, to the
    // navigation view model's artists property.
    val model: HomeNavViewModel = hiltViewModel()
    TextSemiBold(name, size = 25)
    Spacer(modifier = Modifier.height(4.dp))
    TextRegular(
        artists,
        modifier = Modifier.clickable { model.artists = artists }
    )
}
