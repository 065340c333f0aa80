package com.zenmevo.zene.presenter.ui.home.online.radio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.presenter.ui.TextSemiBold

/** A loading card of the radio grid. */
@Composable
fun LazyGridItemScope.RadioPlaceholder() = ComposableSingletonsOnlineRadioViewAllKt.radioPlaceholder(this, 0)

/** The blank space under the last row, so it can scroll above the bottom bar. */
@Composable
fun LazyGridItemScope.ListBottomSpacer() = ComposableSingletonsOnlineRadioViewAllKt.listBottomSpacer(this)

/**
 * The message for an empty radio list: after a search (more than 3 characters, as the search field
 * counts) it asks to search something else; otherwise no radio was found in the user's country.
 */
@Composable
fun NoRadioFound(text: String) {
    val ip = DataStorageManager.userIpDetails.collectAsState(null)
    TextSemiBold(
        if (text.length > 3) stringResource(R.string.no_radio_found_search_else)
        else String.format(stringResource(R.string.no_radio_in_c), ip.value?.country ?: ""),
        Modifier
            .fillMaxWidth()
            .padding(10.dp),
        center = true
    )
}
