/*
 * Shows a spinner with a waiting message until the song is ready, then swaps in the ringtone
 * editor. A one-time effect loads the player data and hands it, together with the isDownloaded
 * state, to fetchRingtoneLink. That function is the only code given this state, so only it can
 * move the screen past the loader.
 */
package com.zenmevo.zene.presenter.ui.ringtone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zenmevo.zene.R
import com.zenmevo.zene.domain.MusicPlayerData
import com.zenmevo.zene.presenter.ui.LoadingStateBar
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.ringtone.view.RingtoneEditView

/**
 * The ringtone screen: the playing song is downloaded first (with a waiting message), then edited.
 */
@Composable
fun RingtoneContent(activity: SetRingtoneActivity) {
    // Stays null until the effect loads it, and the editor receives whatever it holds once
    // isDownloaded turns true.
    var data by remember { mutableStateOf<MusicPlayerData?>(null) }
    // It is kept as a MutableState object rather than a delegate so it can be passed to
    // fetchRingtoneLink; setting it there triggers the recomposition that replaces the loader.
    val isDownloaded = remember { mutableStateOf(false) }

    if (isDownloaded.value) RingtoneEditView(data)
    else Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LoadingStateBar()
        TextSemiBold(
            stringResource(R.string.song_downloading_please_wait_sometimes_it_takes_little_while),
            Modifier.fillMaxWidth(),
            center = true,
        )
    }

    // Because it is keyed on Unit, it runs once per entry into composition, not on every
    // recomposition, and the data is loaded before fetchRingtoneLink is called.
    LaunchedEffect(Unit) {
        data = loadMusicPlayerData()
        fetchRingtoneLink(activity, data, isDownloaded)
    }
}
