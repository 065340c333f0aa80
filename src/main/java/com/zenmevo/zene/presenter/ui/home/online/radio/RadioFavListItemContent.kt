/*
 * Draws one favourite radio station as a rounded white chip in a lazy list, with the station icon
 * and name side by side. A tap sends the station to the player. A long press stores the station's
 * uuid in rmDialog, the same kind of nullable state that RadioFavListRemove reads to choose which
 * favourite to drop. The composable only reads items; it never changes the list.
 */
package com.zenmevo.zene.presenter.ui.home.online.radio

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.service.player.utils.Utils

class RadioFavListItemContent(
    private val items: List<OnlineRadioResponseItem>, private val rmDialog: MutableState<String?>
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within the bounds of items, or this lookup throws.
        val item = items[index]

        // Border comes before clip, so the outline is drawn whole, while the white background and
        // the click ripple that follow are clipped to the same 30 percent rounded shape.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .border(1.dp, Color.Black, RoundedCornerShape(30))
                .clip(RoundedCornerShape(30))
                .background(Color.White)
                .combinedClickable(onLongClick = {
                    rmDialog.value = item.stationuuid
                }) {
                    // The trailing lambda is combinedClickable's onClick, so a plain tap starts
                    // playback of this station.
                    Utils.playRadioOnPlayer(item)
                }, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            // RoundedCornerShape(100) rounds every corner fully, so with Crop each favicon fills a
            // 35dp circle whatever its aspect ratio.
            AsyncImage(
                model = item.favicon,
                contentDescription = item.name,
                modifier = Modifier
                    .padding(5.dp)
                    .size(35.dp)
                    .clip(RoundedCornerShape(100)),
                contentScale = ContentScale.Crop
            )
            // A station with no name is shown as "Radio".
            TextThin(
                item.name ?: "Radio", modifier = Modifier.padding(end = 12.dp),
                color = Color.Black, size = 14
            )
        }

    }
}
