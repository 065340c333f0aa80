/*
 * Shows one pinned artist as a tappable column: a round thumbnail loaded with Coil, a pin badge
 * over its lower edge and a short name. The singer icon replaces the thumbnail if loading fails. A
 * tap only writes the artist's name into HomeNavViewModel.
 */
package com.zenmevo.zene.presenter.ui.home.feed.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.artistspin.PinnedArtistsEntity
import com.zenmevo.zene.presenter.theme.MainColor
import com.zenmevo.zene.presenter.theme.PurpleGrey80
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.viewmodel.HomeNavViewModel

/**
 * The image is clipped before its background is drawn, so the grey stays inside the circle. The
 * label keeps only the text before the first space, so "Night Owls" shows "Night", and a name
 * without spaces shows whole.
 */
@Composable
fun PinnedArtistsList(artists: PinnedArtistsEntity) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so all items
    // under that owner share one view model.
    val navViewModel: HomeNavViewModel = hiltViewModel()
    // Padding comes before clickable, so the 11dp margin around each item does not respond to
    // taps.
    Column(modifier = Modifier
        .padding(11.dp)
        .clickable {
            // Stores the full name, not the shortened label shown below.
            navViewModel.artists = artists.name
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            AsyncImage(
                model = artists.thumbnail,
                contentDescription = artists.name,
                modifier = Modifier
                    .size(90.dp)
                    .clip(RoundedCornerShape(100))
                    .background(PurpleGrey80), error = painterResource(R.drawable.singer_icon),
                contentScale = ContentScale.Crop
            )

            Box(modifier = Modifier
                .offset(y = (-10).dp)
                .clip(RoundedCornerShape(100))
                .background(MainColor),
                contentAlignment = Alignment.TopStart,
                content = {
                    SmallIcons(R.drawable.ic_pin, 16, 5)
                })

            TextSemiBold(artists.name.substringBefore(" "))
        })

}
