/*
 * Shows the waveform of a cached demo ringtone with a range slider laid over it for picking a clip
 * whose width stays between 10 and 30 units. It also has play/pause, info and confirm buttons.
 * RingtoneVocalView loads amplitudes off the main thread and starts playback a second later. It
 * then runs a once-per-second loop that copies player progress and playing state into Compose
 * state and hands the current range to Utils.ifSongGoingOutOfSlider. A slider range reaches Utils
 * only when a drag ends. RingtoneViewButton asks for storage permissions on confirm, then shows a
 * dialog that crops the chosen range and finishes the activity.
 */
package com.zenmevo.zene.presenter.ui.ringtone.view

import android.Manifest
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.talreria.audiowaveform.AudioWaveform
import com.talreria.audiowaveform.model.AmplitudeType
import com.talreria.audiowaveform.model.WaveformAlignment
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.theme.greyColor
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.dialog.SimpleTextDialog
import com.zenmevo.zene.presenter.ui.ringtone.util.Utils
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.utils.FirebaseEvents
import com.zenmevo.zene.data.utils.CacheFiles

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import linc.com.amplituda.Amplituda

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RingtoneVocalView() {
    val context = LocalContext.current.applicationContext
    val coroutineScope = rememberCoroutineScope()
    // The effect below is keyed on Unit and runs once, so it reads the owner held here at that
    // moment.
    val lifecycleOwner = rememberUpdatedState(newValue = LocalLifecycleOwner.current)
    val devicePortraitWidth = LocalConfiguration.current.screenWidthDp.dp
    val showInfoDialog = remember { mutableStateOf(false) }
    val playbackDurationState = remember { mutableStateOf<Job?>(null) }
    // Starts with one zero element, and the loaded amplitudes are appended after it, so the
    // waveform always keeps a leading zero spike.
    val amplitudesList = remember { mutableStateListOf<Int>(0) }
    val progressState = remember { mutableFloatStateOf(0f) }
    val isPlayingState = remember { mutableStateOf(false) }
    // Remembers which thumb first hit the width limit during the current drag; it is reset to NONE
    // when the drag ends.
    val thumbInfoState = remember { mutableStateOf(RangeSliderThumbInfo.NONE) }
    // The initial width is exactly 30. Later changes only pass the strict check below when the
    // width is under 30, unless a thumb pull applies.
    val ringtoneSliderState = remember { mutableStateOf(0f..30f) }

    Box(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(vertical = 20.dp)
    ) {
        AudioWaveform(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 13.dp, vertical = 9.dp)
                .fillMaxWidth(),
            style = Fill,
            waveformBrush = SolidColor(mainColor),
            progressBrush = SolidColor(greyColor),
            waveformAlignment = WaveformAlignment.Center,
            amplitudeType = AmplitudeType.Min,
            onProgressChangeFinished = {},
            spikeWidth = 1.dp,
            spikeRadius = 4.dp,
            spikePadding = 4.dp,
            progress = progressState.floatValue,
            amplitudes = amplitudesList,
            onProgressChange = { progressState.floatValue = it },
        )
        // The slider has empty thumbs and track, so only its touch handling sits over the
        // waveform.
        RangeSlider(modifier = Modifier
            .align(Alignment.Center)
            .width(devicePortraitWidth),
            value = ringtoneSliderState.value,
            onValueChangeFinished = {
                thumbInfoState.value = RangeSliderThumbInfo.NONE
                Utils.setPlayerDurationDependOnSlider(ringtoneSliderState.value)
            },
            enabled = true,
            valueRange = 0f..100f,
            onValueChange = { range ->
                val startValueChanged = range.start != ringtoneSliderState.value.start
                val endValueChanged = range.endInclusive != ringtoneSliderState.value.endInclusive

                // at the maximum length, dragging one thumb pulls the other one along
                if (startValueChanged) {
                    when {
                        (thumbInfoState.value == RangeSliderThumbInfo.NONE || thumbInfoState.value == RangeSliderThumbInfo.START) && range.endInclusive - range.start > 29 -> {
                            // Locking to START means a later overflow from the end thumb in the
                            // same drag takes neither branch.
                            thumbInfoState.value = RangeSliderThumbInfo.START
                            ringtoneSliderState.value = range.start..(range.endInclusive - 1f)
                        }
                    }
                }

                if (endValueChanged) {
                    when {
                        (thumbInfoState.value == RangeSliderThumbInfo.NONE || thumbInfoState.value == RangeSliderThumbInfo.END) && range.endInclusive - range.start > 29 -> {
                            thumbInfoState.value = RangeSliderThumbInfo.END
                            // Example: from 40..70, dragging the end to 72 gives width 32. This
                            // sets 41..72, and the check below skips 32, so 41..72 stays.
                            ringtoneSliderState.value = (range.start + 1f)..range.endInclusive
                        }
                    }
                }

                // the selection is only taken while it stays between 10 and 30
                if (range.endInclusive - range.start < 30f && range.endInclusive - range.start > 10f) {
                    // Example: 20..45 (width 25) is taken. 20..28 (width 8) is dropped and the
                    // state keeps its last value.
                    ringtoneSliderState.value = range
                }
            },
            colors = SliderDefaults.colors(
                thumbColor = Color.Black,
            ),
            startThumb = {},
            endThumb = {},
            track = {},
        )
    }
    // The trailing lambda is what the info icon calls to open the dialog below.
    RingtoneViewButton(isPlayingState.value, ringtoneSliderState.value) {
        showInfoDialog.value = true
    }

    DisposableEffect(Unit) {
        // Launched in the composition's scope, so this job is cancelled when the view leaves
        // composition.
        coroutineScope.launch {
            amplitudesList.addAll(
                withContext(Dispatchers.IO) {
                    // processAudio(...).get() blocks until decoding finishes, which is why it runs
                    // on Dispatchers.IO.
                    Amplituda(context)
                        .processAudio(CacheFiles.demoRingtonePath).get()
                        .amplitudesAsList()
                }
            )
            // Playback starts one second after the amplitudes are added.
            delay(1.seconds)
            Utils.startPlayingRingtoneSong()
        }

        val lifecycle = lifecycleOwner.value.lifecycle
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                // Only ON_PAUSE is handled; every other event is ignored.
                Lifecycle.Event.ON_PAUSE -> {
                    Utils.pauseRingtoneSong()
                }

                else -> {}
            }
        }

        // This scope is not tied to the composition, so the Job is stored here and cancelled in
        // onDispose; otherwise the loop would never stop.
        playbackDurationState.value = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                progressState.floatValue = Utils.progressRingtoneSong()
                isPlayingState.value = Utils.isRingtoneSongPlaying()
                // Each tick passes the range read at that moment, including changes from a drag
                // still in progress.
                Utils.ifSongGoingOutOfSlider(ringtoneSliderState.value)
                delay(1.seconds)
            }
        }

        lifecycle.addObserver(lifecycleObserver)

        // Pauses first, then stops the polling loop and detaches the observer, undoing the setup
        // in the effect.
        onDispose {
            Utils.pauseRingtoneSong()
            playbackDurationState.value?.cancel()
            lifecycle.removeObserver(lifecycleObserver)
        }
    }

    if (showInfoDialog.value) {
        // With btn null and an empty confirmation, only a dismiss closes this dialog.
        SimpleTextDialog(
            title = stringResource(R.string.set_as_ringtone),
            body = stringResource(R.string.set_as_ringtone_desc),
            btn = null,
            onConfirmation = { },
            onDismissRequest = {
                showInfoDialog.value = false
            },
        )
    }
}

@Composable
fun RingtoneViewButton(
    isPlaying: Boolean,
    ringtoneSlider: ClosedFloatingPointRange<Float>,
    infoDialog: () -> Unit,
) {
    // The cast throws if the composable is not hosted directly in an Activity, which the
    // confirmation needs in order to call finish().
    val context = LocalContext.current as Activity
    val settingRingtoneMsg = stringResource(R.string.need_storage_permission_to_set_the_ringtone)
    val showRingtoneDialog = remember { mutableStateOf(false) }
    val requestPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Both storage permissions are granted together up to Android 9; from 10 on the
            // manifest asks for writing no more, and the ringtone is stored through MediaStore.
            if (it.values.any { granted -> granted }) {
                // Any single granted permission is enough to open the set-ringtone dialog.
                showRingtoneDialog.value = true
            } else {
                // When every permission is denied, only a toast is shown and nothing is saved.
                UiUtils.toast(settingRingtoneMsg)
            }
        }

    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 15.dp, vertical = 9.dp)) {
        SmallIcons(
            resId = if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play,
            onClick = {
                Utils.playOrPauseRingtoneSong()
            },
        )
        // The weighted spacer pushes the info and tick icons to the right end of the row.
        Spacer(modifier = Modifier.weight(1f))
        SmallIcons(
            resId = R.drawable.ic_information_circle, onClick = infoDialog)
        SmallIcons(R.drawable.ic_tick, onClick = {
            Utils.pauseRingtoneSong()
            if (Utils.writeRingtoneSettings()) {
                requestPermissionLauncher.launch(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                )
            }
        })
    }


    // ringtoneSlider is the range from the latest recomposition, so the crop uses what the slider
    // shows when Set is tapped.
    if (showRingtoneDialog.value) {
        SimpleTextDialog(
            title = stringResource(R.string.set_ringtone),
            body = stringResource(R.string.set_ringtone_desc),
            btn = stringResource(R.string.set),
            onConfirmation = {
                FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.SETTING_MUSIC_AS_RINGTONE)
                showRingtoneDialog.value = false
                Utils.startCroppingAndMakeRingtone(ringtoneSlider)
                context.finish()
            },
            onDismissRequest = {
                showRingtoneDialog.value = false
            },
        )
    }
}
