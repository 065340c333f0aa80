/*
 * Composable screen that shows a song's thumbnail and title above a RingtoneVocalView, reading
 * both values from the nullable MusicPlayerData. The outer column splits its height between the
 * artwork section and the RingtoneVocalView section, and an analytics event is registered once
 * when the screen enters composition.
 */
package com.zenmevo.zene.presenter.ui.ringtone.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenmevo.zene.domain.MusicPlayerData
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.utils.FirebaseEvents

@Composable
fun RingtoneEditView(
    data: MusicPlayerData?
) {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp.toFloat()
    // The square image side scales with screen width; for example, a 360dp-wide screen gives 360 /
    // 1.2 = 300dp.
    val imageSize = (screenWidthDp / 1.2).dp

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Weights 3f here and 2f below split the height 3:2, so the artwork section gets three
        // fifths and the vocal section two fifths.
        Column(
            modifier = Modifier.weight(3f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(50.dp))

            // The padding comes before the size, so the rounded image keeps imageSize and its
            // footprint grows by 20dp, for example 300dp becomes 320dp.
            AsyncImage(
                model = data?.v?.thumbnail,
                contentDescription = data?.v?.songName,
                modifier = Modifier
                    .padding(10.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .size(imageSize)
            )

            Spacer(Modifier.height(10.dp))

            TextSemiBold(
                data?.v?.songName ?: "",
                Modifier.fillMaxWidth(),
                center = true,
            )
        }

        Column(
            modifier = Modifier.weight(2f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            RingtoneVocalView()
        }

    }

    // The Unit key makes this run once per entry into composition, not on every recomposition or
    // data change.
    LaunchedEffect(Unit) {
        FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.OPEN_RINGTONE_EDIT_VIEW)
    }
}
