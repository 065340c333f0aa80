/*
 * Shows online radio stations in a two-column grid, with a search bar and location details above
 * them. OnlineRadioViewAllView reads HomeApiViewModel.onlineRadioAll and picks what to draw:
 * placeholder tiles while loading, a not-found message on an empty result, or one RadioSearchCard
 * per station. After it first enters composition, it calls onlineRadiosInCountry once. The
 * remembered search text and search job are passed to RadioSearchBar. Each card either starts the
 * station on the player or stores it in HomeNavViewModel so a details dialog can open.
 */
package com.zenmevo.zene.presenter.ui.home.online.radio

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.domain.MusicType
import com.zenmevo.zene.domain.OnlineRadioResponseItem
import com.zenmevo.zene.presenter.theme.darkGreyColor
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.MenuIcon
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.util.UiUtils.toCapitalFirst
import com.zenmevo.zene.service.player.utils.Utils
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import kotlinx.coroutines.Job

@Composable
fun OnlineRadioViewAllView() {
    val viewModel = hiltViewModel<HomeApiViewModel>()
    val nav = hiltViewModel<HomeNavViewModel>()
    // The initial value is null, so RadioIpInfo must handle null until the datastore emits.
    val ip = DataStorageManager.userIpDetails.collectAsState(null)
    val keyboardController = LocalSoftwareKeyboardController.current

    // The job holder lives in remember, like the text state below, so the search bar keeps the
    // same job reference across recompositions.
    val searchJob = remember { mutableStateOf<Job?>(null) }

    val sRadio = stringResource(R.string.search_radio)
    val enterMoreThreeChar = stringResource(R.string.enter_more_then_3_char_to_search)

    val text = remember { mutableStateOf("") }

    // The grid has twelve columns. Header and footer rows span 12 and cards span 6, so each row
    // holds two cards.
    LazyVerticalGrid(
        columns = GridCells.Fixed(12),
        modifier = Modifier
            .fillMaxSize()
            .background(darkGreyColor)
    ) {
        item(span = { GridItemSpan(12) }) {
            RadioSearchBar(sRadio, enterMoreThreeChar, keyboardController, text, searchJob, viewModel)
        }

        item(span = { GridItemSpan(12) }) { RadioIpInfo(text, ip) }


        // The whole grid is rebuilt from the current response on every recomposition. Empty and
        // Error add no rows, so only the headers and the bottom spacer appear.
        when (val value = viewModel.onlineRadioAll) {
            DataResponse.Empty, is DataResponse.Error -> {}
            // Sixty placeholder tiles fill thirty rows of two while loading.
            DataResponse.Loading -> items(60, span = { GridItemSpan(6) }) {
                RadioPlaceholder()
            }

            is DataResponse.Success -> {
                val items = value.item
                // An empty success shows the message with the current query. The items call below
                // then adds zero cards, so the message stands alone.
                if (items.isEmpty()) {
                    item(span = { GridItemSpan(12) }) { NoRadioFound(text.value) }
                }
                items(items.size, span = { GridItemSpan(6) }) { index ->
                    RadioSearchCard(items[index], nav)
                }
            }
        }

        item(span = { GridItemSpan(12) }) { ListBottomSpacer() }
    }

    // The Unit key makes this run only when the composable enters composition, not on later
    // recompositions. Until the call updates the view model, the grid shows whatever state it
    // already holds.
    LaunchedEffect(Unit) { viewModel.onlineRadiosInCountry() }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RadioSearchCard(radio: OnlineRadioResponseItem, homeNav: HomeNavViewModel) {
    // The same MusicData instance is used for both the long press and the menu tap, so both open
    // the dialog with identical details.
    val playRadioDetails = MusicData(
        radio.favicon,
        radio.name,
        radio.language,
        radio.stationuuid,
        MusicType.RADIO
    )

    // Tapping plays the station. A long press does the same thing as the menu icon: it sets
    // radioTemp and songDetailsDialog on the shared HomeNavViewModel. The width targets half the
    // screen to match two cards per row, and aspectRatio(1f) then makes the tile square.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(5.dp)
            .width(LocalConfiguration.current.screenWidthDp.dp / 2)
            .clip(RoundedCornerShape(12.dp))
            .background(mainColor)
            .aspectRatio(1f)
            .combinedClickable(
                onLongClick = {
                    homeNav.radioTemp = radio
                    homeNav.songDetailsDialog = playRadioDetails
                }, onClick = { Utils.playRadioOnPlayer(radio) }
            )
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.dp, end = 3.dp)) {
            MenuIcon(
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = {
                    homeNav.radioTemp = radio
                    homeNav.songDetailsDialog = playRadioDetails
                }
            )
        }

        AsyncImage(
            model = radio.favicon,
            contentDescription = radio.name,
            modifier = Modifier
                .padding(top = 25.dp)
                .clip(RoundedCornerShape(50))
                .size(50.dp)
        )

        Spacer(modifier = Modifier.height(4.dp))
        // A null name or language shows as empty text rather than failing. The language has its
        // first letter capitalized.
        TextSemiBold(radio.name ?: "", doCenter = true, size = 14)
        Spacer(modifier = Modifier.height(4.dp))
        TextThin(radio.language?.toCapitalFirst() ?: "", doCenter = true, size = 12)
        Spacer(modifier = Modifier.height(25.dp))
    }
}
