/*
 * Shows the heading and loading state for a country-based trending songs section on the online
 * home screen. It reads the trending-songs state from a Hilt-provided HomeApiViewModel and the
 * user's IP-derived location from DataStorageManager. The location is collected with an initial
 * value of null, so the first frame has no heading. Error and Empty draw nothing, Loading draws
 * the heading plus shimmer cards, and Success draws only the heading.
 */
package com.zenmevo.zene.presenter.ui.home.online

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.IpJsonResponse
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.viewmodel.HomeApiViewModel

@Composable
fun TrendingSongsCountryList() {
    val model: HomeApiViewModel = hiltViewModel()
    val userIpDetails: State<IpJsonResponse?> =
        DataStorageManager.userIpDetails.collectAsState(initial = null)

    when (model.topCountryTrendingSongs) {
        is DataResponse.Error, DataResponse.Empty -> {}
        DataResponse.Loading -> {
            // The check is on city even though the title shows the country, so the heading stays
            // hidden until location data that includes a city has arrived.
            if (userIpDetails.value?.city != null)
                TopInfoWithSeeMore(
                    String.format(
                        stringResource(R.string.top_songs_in_c), userIpDetails.value?.country
                    ),
                    null
                ) {

                }
            // Six 130dp shimmer cards hold the space while loading. The outer padding comes before
            // clip and background, so the gaps between cards stay clear.
            repeat(6) {
                Spacer(
                    Modifier
                        .padding(horizontal = 7.dp, vertical = 8.dp)
                        .fillMaxWidth()
                        .height(130.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(shimmerBrush())
                        .padding(5.dp)
                )
            }
        }

        is DataResponse.Success -> {
            // Success uses the same city check and title as Loading.
            if (userIpDetails.value?.city != null)
                TopInfoWithSeeMore(
                    String.format(
                        stringResource(R.string.top_songs_in_c), userIpDetails.value?.country
                    ),
                    null
                ) {

                }
        }
    }
}
