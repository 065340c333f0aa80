/*
 * Shows the deep-link dialogs kept as string state in HomeNavViewModel: party join, song share and
 * radio share. A dialog appears only while its state holds text containing its path marker, and
 * the text after that marker is used as the party link or share id. Joining a party starts
 * SongPartyService with the link, then clears the party state once the service reports a connected
 * socket or after five seconds. Each share dialog decodes its id and asks HomeApiViewModel for
 * details once on entry. Setting a state to null removes its dialog on the next recomposition.
 */
package com.zenmevo.zene.presenter.ui.dialog

import android.content.Intent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.theme.MainColor
import com.zenmevo.zene.service.songparty.SongPartyService
import com.zenmevo.zene.service.songparty.Utils
import com.zenmevo.zene.utils.EncodeDecodeGlobal
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@Composable
fun IntentsDialogView() {
    val nav = hiltViewModel<HomeNavViewModel>()
    val context = LocalContext.current.applicationContext
    val coroutine = rememberCoroutineScope()

    // A null state or text without "/party/" shows nothing. Trimming only affects this check and
    // the extracted link.
    if (nav.songPartyDialog.value?.trim()?.contains("/party/") == true) {
        // The description text depends on whether Utils.Action.partyRoomId is null.
        val content = if (Utils.Action.partyRoomId == null) R.string.join_a_new_party_new_desc
        else R.string.join_a_new_party_old_desc

        // This flag is remembered so a second tap neither restarts the service nor changes the
        // label back. It resets if the dialog leaves composition.
        val joining = remember {
            mutableStateOf(false)
        }

        // A value ending in "/party/ab12 " yields "ab12". The !! holds because the check above
        // already required a non-null value.
        val link = nav.songPartyDialog.value?.substringAfter("/party/")!!.trim()

        SimpleTextDialog(stringResource(R.string.join_a_new_party),
            stringResource(content),
            stringResource(if (joining.value) R.string.joining__ else R.string.join),
            {
                // Without this guard, each tap while waiting would send another start request to
                // the service.
                if (!joining.value) {
                    val intent = Intent(context, SongPartyService::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra(Intent.EXTRA_TEXT, link)
                    }
                    context.startService(intent)
                    joining.value = true

                    // Close the dialog once connected to the party, or after a timeout
                    coroutine.launch {
                        // These two children race. Whichever finishes first clears the dialog, and
                        // both are cancelled if this composable's scope leaves composition.
                        launch {
                            delay(5000)
                            nav.setSongPartyDialog(null)
                        }
                        launch {
                            // This waits for a non-null service instance whose socketVM reports a
                            // connection. take(1) ends collection after the first match.
                            SongPartyService.service.filterNotNull().filter {
                                it.socketVM.isConnected
                            }.take(1).collect {
                                nav.setSongPartyDialog(null)
                            }
                        }
                    }
                }
            }) {
            // The dismiss action clears the state and closes the dialog without joining.
            nav.setSongPartyDialog(null)
        }
    }

    if (nav.songShareDialog.value?.trim()?.contains("/s/") == true) {
        // The id is passed still encoded. SongShareDialog decodes it.
        SongShareDialog(nav.songShareDialog.value?.trim()?.substringAfter("/s/"))
    }

    if (nav.radioShareDialog.value?.trim()?.contains("/radio/") == true) {
        RadioShareDialog(nav.radioShareDialog.value?.trim()?.substringAfter("/radio/"))
    }
}

@Composable
fun SongShareDialog(id: String?) {
    val nav = hiltViewModel<HomeNavViewModel>()
    val api = hiltViewModel<HomeApiViewModel>()
    val fakeData = stringResource(R.string.no_song_found)
    // Back press and outside taps are disabled, so neither gesture clears the share state.
    Dialog(onDismissRequest = {
        nav.setSongShareDialog(null)
    }, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        Surface(
            modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = MainColor
        ) {
            // The no_song_found text is handed to the content together with both view models.
            SongShareDialogContent(api, nav, fakeData)
        }
    }

    // Keyed on Unit, this runs once per entry into composition. A different id arriving while the
    // dialog stays shown is not fetched.
    LaunchedEffect(Unit) {
        id?.let {
            // A null id skips the request entirely. Otherwise the id is decoded with simpleDecode
            // before the lookup.
            api.ytMusicSongDetails(EncodeDecodeGlobal.simpleDecode(it))
        }
    }
}

@Composable
fun RadioShareDialog(id: String?) {
    val nav = hiltViewModel<HomeNavViewModel>()
    val api = hiltViewModel<HomeApiViewModel>()
    val fakeData = stringResource(R.string.no_radio_found)
    Dialog(onDismissRequest = {
        nav.setRadioShareDialog(null)
    }, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        Surface(
            modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = MainColor
        ) {
            RadioShareDialogContent(api, nav, fakeData)
        }
    }
    // This follows the song flow, but passes the decoded id to radioDetails instead.
    LaunchedEffect(Unit) {
        id?.let {
            api.radioDetails(EncodeDecodeGlobal.simpleDecode(it))
        }
    }
}
