/*
 * Draws the related-songs section from playerViewModel.relatedSongs by its DataResponse state.
 * Success shows a header and one GlobalTrendingPagerItems row per song, each click handing the
 * whole list and that row's index to Utils.addAllPlayer; Loading shows the header over ten shimmer
 * boxes.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.home.online.GlobalTrendingPagerItems
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.viewmodel.PlayerViewModel

@Composable
fun MusicPlayerRelatedSongs(playerViewModel: PlayerViewModel) {
    when (val atomic = playerViewModel.relatedSongs) {
        is DataResponse.Error -> {}
        is DataResponse.Success -> {
            // Unlike the photos section, this header is drawn even when the Success list is empty.
            TopInfoWithSeeMore(stringResource(R.string.related_songs), null) {}
            atomic.item.forEachIndexed { i, data ->
                GlobalTrendingPagerItems(data, false) {
                    // The whole list goes along, not just the tapped song; tapping the third row
                    // passes index 2.
                    Utils.addAllPlayer(atomic.item.toTypedArray(), i)
                }
            }
        }

        DataResponse.Empty -> {}
        DataResponse.Loading -> {
            TopInfoWithSeeMore(stringResource(R.string.related_songs), null) {}
            // Shimmer placeholders while related songs load
            repeat(10) {
                // Clip comes before background, so the shimmer fills only the rounded 12dp shape.
                Spacer(
                    Modifier
                        .padding(5.dp)
                        .fillMaxWidth()
                        .height(110.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(shimmerBrush())
                )
            }
        }
    }
}
