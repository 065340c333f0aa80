/*
 * Lays out the offline home as one column: the shared header, a large offline title, the
 * downloaded songs, and 200dp of space at the end. The MyMusicViewModel from hiltViewModel is the
 * one MyMusicOfflineDownload reads. Its init runs from a LaunchedEffect keyed on Unit, so it runs
 * again only when this view re-enters the composition, not on each recomposition.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.TextRegular
import com.zenmevo.zene.presenter.ui.home.mymusic.MyMusicOfflineDownload
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.MyMusicViewModel

/**
 * The home without a network: the same header, the offline-mode title where the online home says
 * "Explore", and the songs downloaded for offline play.
 */
@Composable
fun HomeOfflineContent(homeNav: HomeNavViewModel) {
    val myMusic: MyMusicViewModel = hiltViewModel()

    Column(Modifier.fillMaxWidth()) {
        HomeViewHeader(homeNav)
        TextRegular(
            stringResource(R.string.offline_mode),
            Modifier
                .padding(horizontal = 10.dp)
                .padding(bottom = 10.dp),
            Color.White,
            false,
            false,
            50
        )
        // Receives the same view model that init is called on below, so the list shows what init
        // loads.
        MyMusicOfflineDownload(myMusic)
        Spacer(Modifier.height(200.dp))
    }

    LaunchedEffect(Unit) { myMusic.init() }
}
