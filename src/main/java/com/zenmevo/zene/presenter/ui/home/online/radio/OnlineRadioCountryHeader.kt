/*
 * Renders the radio grid's header item: a 25-size semibold title between two 30dp spacers, inset
 * 12dp from the start. The length of the shared search text alone decides which title shows, so
 * typing in the search bar changes the header on the next recomposition.
 */
package com.zenmevo.zene.presenter.ui.home.online.radio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R
import com.zenmevo.zene.domain.IpJsonResponse
import com.zenmevo.zene.presenter.ui.TextSemiBold

@Composable
internal fun LazyGridItemScope.RadioIpInfo(
    searchText: MutableState<String>,
    ipState: State<IpJsonResponse?>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(start = 12.dp)
    ) {
        Spacer(Modifier.height(30.dp))

        // The threshold matches the search bar: "jaz" (3 characters) keeps the local-country
        // title, while "jazz" (4) switches to the worldwide title, the same length at which a
        // search starts.
        if (searchText.value.length <= 3) {
            // ipState.value stays null until the IP lookup arrives, and an empty country is
            // passed into the format meanwhile.
            TextSemiBold(
                text = String.format(
                    stringResource(R.string.radio_in_c),
                    ipState.value?.country ?: ""
                ),
                size = 25
            )
        } else {
            TextSemiBold(
                text = stringResource(R.string.radio_s_worldwide),
                size = 25
            )
        }
        Spacer(Modifier.height(30.dp))
    }
}
