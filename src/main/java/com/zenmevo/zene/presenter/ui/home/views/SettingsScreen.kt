// Not SettingsView.kt: the compiler names its lambdas class after the file, and ComposableSingletons$SettingsViewKt is a piece.
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.exoplayer.ExoPlayer
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.datastore.DataStorageSettingsManager
import com.zenmevo.zene.data.db.datastore.SongSpeed
import com.zenmevo.zene.data.db.datastore.SongsQualityInfo
import com.zenmevo.zene.domain.MusicData
import com.zenmevo.zene.presenter.theme.darkGreyColor
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.TextBold
import com.zenmevo.zene.presenter.ui.TextRegular
import com.zenmevo.zene.presenter.ui.TextTextField
import com.zenmevo.zene.presenter.ui.home.settings.SettingsItems
import com.zenmevo.zene.presenter.ui.home.settings.SettingsItemsCard
import com.zenmevo.zene.presenter.ui.home.settings.SettingsItemsText
import com.zenmevo.zene.presenter.ui.home.settings.SettingsLayout
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.service.alarm.AlarmManagerToPlaySong
import com.zenmevo.zene.utils.DateFormatter
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/** "H : m", the layout AlarmReceiverSong compares with the clock; "00:00" is no alarm. */
private fun alarmHourMinute(time: String) =
    if (time == "00:00") null else time.split(":").map { it.trim().toInt() }

/**
 * Maps each quality option to its label. The when has no else branch, so adding a SongsQualityInfo
 * entry stops compiling until it gets a label here.
 */
private fun SongsQualityInfo.title() = when (this) {
    SongsQualityInfo.HIGH_QUALITY -> R.string.high_quality
    SongsQualityInfo.LOW_QUALITY -> R.string.low_quality
    SongsQualityInfo.HIGH_QUALITY_ON_WIFI -> R.string.high_quality_on_wifi
}

/**
 * Labels for each speed. As in the quality title above, a new SongSpeed entry needs a branch here
 * before the code compiles.
 */
private fun SongSpeed.title() = when (this) {
    SongSpeed.ZERO_TWO_FIVE -> R.string.zero_two_five
    SongSpeed.ZERO_FIVE -> R.string.zero_five
    SongSpeed.ZERO_SEVEN_FIVE -> R.string.zero_seven_five
    SongSpeed.ONE -> R.string.one_zero
    SongSpeed.ONE_TWO_FIVE -> R.string.one_two_five
    SongSpeed.ONE_FIVE -> R.string.one_five
    SongSpeed.ONE_SEVEN_FIVE -> R.string.one_seven_five
    SongSpeed.TWO -> R.string.two_zero
}

/**
 * The SETTINGS tab: the morning alarm (time and song), song quality, playback speed (applied to the
 * player at once), offline downloads over Wi-Fi, the lock-screen player, stand-by while charging
 * and clearing the cache. Each choice is stored at once and read back from the store.
 */
@Composable
fun SettingsView(player: ExoPlayer, alarmManagerToPlaySong: AlarmManagerToPlaySong) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These defaults are shown until the store emits: "00:00" reads as no alarm, quality and speed
    // start at the v of HIGH_QUALITY and ONE, and the three switches start off.
    val alarmTime by DataStorageSettingsManager.alarmTimeSettings.collectAsState("00:00")
    val alarmSong by DataStorageSettingsManager.alarmSongData.collectAsState(null)
    val quality by DataStorageSettingsManager.songQualitySettings.collectAsState(SongsQualityInfo.HIGH_QUALITY.v)
    val speed by DataStorageSettingsManager.songsSpeedSettings.collectAsState(SongSpeed.ONE.v)
    val wifiOnly by DataStorageSettingsManager.doOfflineDownloadWifiSettings.collectAsState(false)
    val lockScreen by DataStorageSettingsManager.showPlayingSongOnLockScreenSettings.collectAsState(false)
    val standBy by DataStorageSettingsManager.standByModeSettings.collectAsState(false)

    // Each flag shows one dialog, composed after the list so it draws over it.
    var alarmTimeDialog by remember { mutableStateOf(false) }
    var alarmSongDialog by remember { mutableStateOf(false) }
    var clearCacheDialog by remember { mutableStateOf(false) }

    // Read here because stringResource is composable and cannot be called inside the coroutines
    // that show the toasts.
    val lockScreenPermission = stringResource(R.string.lock_screen_permission_to_show)
    val standByPermission = stringResource(R.string.stand_by_permission_to_show)

    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(darkGreyColor)
    ) {
        item {
            Spacer(Modifier.height(60.dp))
            TextBold(stringResource(R.string.settings), Modifier.padding(horizontal = 14.dp), size = 40)
            Spacer(Modifier.height(30.dp))
        }

        item {
            SettingsLayout(R.string.morning_song_alarm) {
                // Example: a stored "7 : 5" splits to ["7 ", " 5"], trims to [7, 5] and shows as
                // 07:05, while "00:00" gives null and the no-alarm text.
                val time = alarmHourMinute(alarmTime)
                SettingsItemsText(
                    R.string.select_alarm_time,
                    time?.let { "%02d:%02d".format(it[0], it[1]) } ?: stringResource(R.string.no_alarm_is_set_alarm)
                ) { alarmTimeDialog = true }
                // With no song stored, or a song with a null name, the row shows the none text.
                SettingsItemsText(R.string.alarm_song, alarmSong?.name ?: stringResource(R.string.none)) {
                    alarmSongDialog = true
                }
            }
        }

        item {
            SettingsLayout(R.string.song_quality) {
                // Every quality option is listed, and the selected one is the entry whose v equals
                // the stored value. A tap only writes the store; the check mark moves when the
                // flow emits the new value.
                SongsQualityInfo.entries.forEach {
                    SettingsItems(it.title(), quality == it.v) {
                        scope.launch { DataStorageSettingsManager.songQualitySettings(flowOf(it.v)) }
                    }
                }
            }
        }

        item {
            SettingsLayout(R.string.song_playback_speed) {
                SongSpeed.entries.forEach {
                    SettingsItems(it.title(), speed == it.v) {
                        // v is divided by 100, so for example a v of 150 sets a factor of 1.5f.
                        // The player changes at once, while the stored value is written afterwards
                        // in the coroutine.
                        player.setPlaybackSpeed(it.v / 100f)
                        scope.launch { DataStorageSettingsManager.songSpeedSettings(flowOf(it.v)) }
                    }
                }
            }
        }

        item {
            SettingsLayout(R.string.offline_download) {
                // The two rows are opposite views of one boolean, and each writes a fixed value.
                // Tapping the row already selected writes the same value again.
                SettingsItems(R.string.only_connect_to_wifi, wifiOnly) {
                    scope.launch { DataStorageSettingsManager.doOfflineDownloadWifiSettings(flowOf(true)) }
                }
                SettingsItems(R.string.wifi_mobile_data, !wifiOnly) {
                    scope.launch { DataStorageSettingsManager.doOfflineDownloadWifiSettings(flowOf(false)) }
                }
            }
        }

        item {
            SettingsLayout(R.string.show_playing_song_on_lock_screen) {
                SettingsItems(R.string.enable, lockScreen) {
                    // Inside one coroutine, in order: store true, show the permission toast, then
                    // call lockScreenPermissionDelay.
                    scope.launch {
                        DataStorageSettingsManager.showPlayingSongOnLockScreenSettings(flowOf(true))
                        UiUtils.toast(lockScreenPermission)
                        lockScreenPermissionDelay()
                    }
                }
                // Disabling only writes false; no toast and no delay call.
                SettingsItems(R.string.disable, !lockScreen) {
                    scope.launch { DataStorageSettingsManager.showPlayingSongOnLockScreenSettings(flowOf(false)) }
                }
            }
        }

        item {
            SettingsLayout(R.string.stand_by_mode_while_charging) {
                SettingsItems(R.string.enable, standBy) {
                    // Same order as the lock-screen option: store true, show the toast, then call
                    // standbyPermissionDelay.
                    scope.launch {
                        DataStorageSettingsManager.standByModeSettings(flowOf(true))
                        UiUtils.toast(standByPermission)
                        standbyPermissionDelay()
                    }
                }
                SettingsItems(R.string.disable, !standBy) {
                    scope.launch { DataStorageSettingsManager.standByModeSettings(flowOf(false)) }
                }
            }
        }

        item {
            // A tap only opens the confirmation. The cache is cleared only from its confirm
            // button.
            SettingsItemsCard(R.string.clear_cache) { clearCacheDialog = true }
        }

        // A 200dp blank item at the end of the list.
        item { Spacer(Modifier.height(200.dp)) }
    }

    // The dialog gets the parsed stored time, or null when none is set. A null result closes it
    // without storing anything. Any string, "00:00" from clear included, is stored first, and only
    // after that write does startAlarmIfThere run, in the same coroutine.
    if (alarmTimeDialog) AlarmTimeDialog(alarmHourMinute(alarmTime)) { time ->
        alarmTimeDialog = false
        if (time != null) scope.launch {
            DataStorageSettingsManager.alarmTimeSettings(flowOf(time))
            alarmManagerToPlaySong.startAlarmIfThere()
        }
    }

    // The remove button is offered only when the stored song has a non-null songId.
    if (alarmSongDialog) AlarmSongDialog(alarmSong?.songId != null) { alarmSongDialog = false }

    // Confirm runs clearCacheAndRestart in a coroutine without clearing the flag. Dismissing or
    // Close only hides the dialog.
    if (clearCacheDialog) AlertDialog(
        onDismissRequest = { clearCacheDialog = false },
        confirmButton = {
            TextButton(
                { scope.launch { clearCacheAndRestart(context) } },
                content = `ComposableSingletons$SettingsViewKt`.confirmButtonText
            )
        },
        dismissButton = {
            TextButton({ clearCacheDialog = false }, content = `ComposableSingletons$SettingsViewKt`.closeButtonText)
        },
        title = `ComposableSingletons$SettingsViewKt`.clearCacheTitle,
        text = `ComposableSingletons$SettingsViewKt`.clearCacheText,
    )
}

/** Picks the alarm's hour and minute (now, when none is set); "clear" removes the alarm; null closes. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AlarmTimeDialog(time: List<Int>?, set: (String?) -> Unit) {
    // The current time is read on each recomposition and used only when no alarm is set. Example:
    // at 9:05 the "H:m" form is "9:5", which gives [9, 5].
    val now = DateFormatter.toDate("H:m").split(":").map { it.toInt() }
    // The picker state keeps its first values, so a change to time while the dialog is open does
    // not move the picker.
    val state = rememberTimePickerState((time ?: now)[0], (time ?: now)[1])
    // Set writes hour and minute joined by " : ", so 7 and 5 become "7 : 5", the form
    // alarmHourMinute splits back. Dismissing passes null, which the caller treats as no change.
    AlertDialog(
        onDismissRequest = { set(null) },
        confirmButton = {
            TextButton({ set("${state.hour} : ${state.minute}") }) { TextRegular(stringResource(R.string.set)) }
        },
        dismissButton = {
            TextButton({ set("00:00") }) { TextRegular(stringResource(R.string.clear)) }
        },
        title = { TextRegular(stringResource(R.string.select_alarm_time)) },
        text = { TimePicker(state) },
    )
}

/** Searches a song and stores the tapped one as the alarm song; the button removes the chosen one. */
@Composable
private fun AlarmSongDialog(hasSong: Boolean, close: () -> Unit) {
    // Results are read from the view model's searchData. The LaunchedEffect below is what asks for
    // new ones.
    val homeApiViewModel = hiltViewModel<HomeApiViewModel>()
    // The query lives only while the dialog is composed, so each opening starts with an empty
    // field.
    val text = remember { mutableStateOf("") }

    Dialog(close) {
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(mainColor)
                .padding(10.dp)
        ) {
            TextTextField(
                text.value, stringResource(R.string.search_the_song_you_want_to_play), {}, { text.value = it }, true
            )
            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .heightIn(max = 400.dp)
            ) {
                // Nothing is listed while the field is blank, even when searchData still holds an
                // earlier result. Empty and Error add no rows.
                if (text.value.isNotBlank()) when (val result = homeApiViewModel.searchData) {
                    // Five placeholder cards are shown while the search runs.
                    DataResponse.Loading -> items(5, itemContent = `ComposableSingletons$SettingsViewKt`.loadingSongCard)
                    is DataResponse.Success -> {
                        val songs: List<MusicData> = result.item.songs.orEmpty()
                        if (songs.isEmpty()) item(content = `ComposableSingletons$SettingsViewKt`.noSongFound)
                        // Each row gets the whole list, its own index and close.
                        items(songs.size) { SearchSongItem(songs, it, close) }
                    }

                    else -> {}
                }
            }
            // Removal writes a default MusicData and then calls close at once. The write is not a
            // suspend call here.
            if (hasSong) TextButton(
                {
                    DataStorageSettingsManager.setAlarmSongData(flowOf(MusicData()))
                    close()
                }, content = `ComposableSingletons$SettingsViewKt`.removeCurrentSongText
            )
        }
    }

    // Keyed on text, so each keystroke cancels the pending run and starts a new one, and a blank
    // field starts nothing.
    LaunchedEffect(text.value) {
        if (text.value.isNotBlank()) searchSongDelayedAction(homeApiViewModel, text)
    }
}
