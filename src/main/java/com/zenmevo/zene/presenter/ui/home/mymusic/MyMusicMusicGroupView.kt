/*
 * Renders the group-music party section of the My Music screen with Jetpack Compose: a header,
 * then a horizontal grid whose first cell is a host card, followed by member cards drawn from the
 * shared Utils.groupMusicUsersList. Login state comes from collecting
 * DataStorageManager.loginUser. Party membership is set from Utils.Action.partyRoomId inside
 * LaunchedEffect blocks, not read during layout. The host card either starts Google sign-in, opens
 * a confirmation dialog that starts SongPartyService, or offers share and leave actions for the
 * current room. The edit-profile dialog copies a picked image to a cache file, uploads it through
 * HomeApiViewModel and stores the returned image on the login user.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.utils.CacheFiles
import com.zenmevo.zene.domain.LoginUserData
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.LoadingStateBar
import com.zenmevo.zene.presenter.ui.RoundBorderButtonsView
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.dialog.SimpleTextDialog
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.service.songparty.SongPartyService
import com.zenmevo.zene.service.songparty.Utils
import com.zenmevo.zene.utils.GoogleSignInUtils
import com.zenmevo.zene.utils.Utils.AppUrl
import com.zenmevo.zene.utils.Utils.copyFileTo
import com.zenmevo.zene.utils.Utils.shareTxt
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@Composable
fun MyMusicGroupMusicParty() {
    // Starts as null until the flow emits, so the logged-out header and card show on the first
    // frames.
    val userInfoState = DataStorageManager.loginUser.collectAsState(null)
    var isInParty by remember {
        mutableStateOf(false)
    }
    var editProfileDialog by remember {
        mutableStateOf(false)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(modifier = Modifier.padding(horizontal = 9.dp)) {
            // The header offers the edit-profile action only to a logged-in user; otherwise it
            // gets no second label and a no-op click.
            if (userInfoState.value?.isLogin() == true)
                TopInfoWithSeeMore(
                    R.string.music_group_party,
                    R.string.edit_profile,
                    50,
                    clickHandler = { editProfileDialog = true },
                )
            else TopInfoWithSeeMore(R.string.music_group_party, null, 50, clickHandler = {})
        }

        // With 12 fixed rows in 360dp each row is 30dp. The host card spans all 12 rows, and each
        // user spans 6 rows (180dp), so two users stack in every column.
        LazyHorizontalGrid(
            modifier = Modifier
                .fillMaxWidth()
                .height(360.dp),
            rows = GridCells.Fixed(12)
        ) {
            // Int keys 1 and 2 can't clash with the String email keys of users, but emails must be
            // unique within the grid because lazy layouts reject duplicate keys.
            item(key = 1, span = { GridItemSpan(12) }) {
                HostPartyButtonCard(userInfoState.value)
            }

            // The empty view appears only inside a party with no members; outside a party only the
            // host card is shown.
            if (isInParty && Utils.groupMusicUsersList.isEmpty()) {
                item(key = 2, span = { GridItemSpan(12) }) {
                    ZeneEmptyDataView()
                }
            }

            items(
                Utils.groupMusicUsersList,
                key = { it.email },
                span = { GridItemSpan(6) }
            ) { user ->
                MyMusicGroupUserItem(user)
            }
        }
    }

    if (editProfileDialog) EditProfileDialog(userInfoState.value,
        close = { editProfileDialog = false })

    // Re-derives isInParty whenever a recomposition sees a different room id; a null id means not
    // in a party.
    LaunchedEffect(Utils.Action.partyRoomId) {
        isInParty = Utils.Action.partyRoomId != null
    }
}

@Composable
fun EditProfileDialog(data: LoginUserData?, close: () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    val model = hiltViewModel<HomeApiViewModel>()

    // Strings are resolved here because the picker callback and the upload effect run outside
    // composition, where stringResource can't be called.
    val errorLoadingImageStr = stringResource(R.string.error_loading_image)
    val errorUploadImageStr = stringResource(R.string.error_uploading_image)

    val imageLoading = remember {
        mutableStateOf(false)
    }

    val uploadedData = remember {
        mutableStateOf(data?.name ?: "")
    }

    // A null uri (picker cancelled) and a failed copy both end in the error toast; on success the
    // cached copy is uploaded, not the content uri.
    val pickMedia =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null && copyFileTo(uri, CacheFiles.tempProfilePic)) {
                model.fileUploader(CacheFiles.tempProfilePic)
            } else UiUtils.toast(errorLoadingImageStr)
        }

    // Dismissing calls close, which clears editProfileDialog in the caller and removes this
    // dialog.
    Dialog(onDismissRequest = close) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = mainColor
        ) {
            EditProfileDialogContent(
                close,
                data,
                imageLoading,
                pickMedia,
                uploadedData,
                coroutineScope
            )
        }
    }


    // Restarts for each new upload state: Loading turns the spinner on, Error turns it off and
    // toasts, and Empty does nothing.
    LaunchedEffect(model.fileUpload) {
        when (val response = model.fileUpload) {
            DataResponse.Empty -> {}
            is DataResponse.Error -> {
                imageLoading.value = false
                UiUtils.toast(errorUploadImageStr)
            }

            DataResponse.Loading -> imageLoading.value = true

            is DataResponse.Success -> {
                imageLoading.value = false

                // first() suspends until the stored user flow emits; when it yields null, the safe
                // call skips setting the image.
                val data = DataStorageManager.loginUser.first()
                data?.image = response.item
                // Replaces the flow object rather than emitting on it, so readers see the new
                // image only when they next read DataStorageManager.loginUser.
                DataStorageManager.loginUser = flowOf(data)
            }
        }
    }
}

@Composable
fun HostPartyButtonCard(data: LoginUserData?) {
    // The cast needs the composable to be hosted with an Activity as its context; any other
    // context throws ClassCastException.
    val activity = LocalContext.current as Activity
    val coroutineScope = rememberCoroutineScope()
    val copiedSucStr = stringResource(R.string.disconnected_from_party)

    // Assigned once the launcher exists; the result callback reads it later.
    var googleSignIn: GoogleSignInUtils? = null
    val signInLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            googleSignIn?.startGoogleStartSignIn(it)
        }
    // A new helper is built on every recomposition, each bound to the same remembered launcher.
    googleSignIn = GoogleSignInUtils(
        activity,
        activityResultLauncher = signInLauncher
    )

    var showPartyDialog by remember {
        mutableStateOf(false)
    }
    // Kept as a MutableState object rather than a delegated var so the holder itself can be passed
    // to hostPartyLogin.
    val isLoginLoading = remember {
        mutableStateOf(false)
    }

    // The card keeps its own party flag, derived from partyRoomId the same way as in
    // MyMusicGroupMusicParty.
    var isInParty by remember {
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier
            .padding(start = 10.dp)
            .size(width = 250.dp, height = 350.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(mainColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (data?.isLogin() == true) {
            if (isInParty) {
                TextSemiBold(
                    stringResource(R.string.already_in_a_party), Modifier.fillMaxWidth(), true, size = 17
                )
                Spacer(modifier = Modifier.height(15.dp))
                // Share builds the join link from the current room id.
                RoundBorderButtonsView(
                    stringResource(R.string.share).lowercase(Locale.ROOT),
                    clickHandler = {
                        UiUtils.toast(copiedSucStr)
                        shareTxt(AppUrl.appPartyJoinUrl(Utils.Action.partyRoomId!!))
                    })
                Spacer(modifier = Modifier.height(15.dp))
                // Leaving goes through closeParty; the card switches back to the start view once
                // partyRoomId becomes null and the effect below runs again.
                RoundBorderButtonsView(
                    stringResource(R.string.leave_party).lowercase(Locale.ROOT),
                    clickHandler = { Utils.ActionFunctions.closeParty() })
            } else {
                TextSemiBold(
                    stringResource(R.string.start_new_party), Modifier.fillMaxWidth(), true, size = 17
                )
                Spacer(modifier = Modifier.height(15.dp))
                RoundBorderButtonsView(
                    stringResource(R.string.start).lowercase(Locale.ROOT),
                    clickHandler = { showPartyDialog = true })
            }

            // The effect sits in the logged-in branch, so it runs only while the user is logged
            // in; after logout isInParty keeps its last value.
            LaunchedEffect(Utils.Action.partyRoomId) {
                isInParty = Utils.Action.partyRoomId != null
            }
        } else {
            TextSemiBold(stringResource(R.string.start_a_group_party), Modifier.fillMaxWidth(), true, size = 20)
            Spacer(modifier = Modifier.height(25.dp))
            if (isLoginLoading.value) {
                LoadingStateBar()
            } else {
                // The flag is set before launching so the button turns into the loading bar at
                // once and can't be tapped twice. hostPartyLogin receives the same state holder.
                RoundBorderButtonsView(stringResource(R.string.login_to_continue),
                    clickHandler = {
                        isLoginLoading.value = true
                        coroutineScope.launch {
                            // The non-null assertion relies on googleSignIn having been assigned
                            // during composition, before any click can happen.
                            hostPartyLogin(googleSignIn!!, isLoginLoading)
                        }
                    })
            }
        }

        // Confirming starts the party service and closes the dialog; the card moves to the
        // in-party view only after the service sets partyRoomId.
        if (showPartyDialog) SimpleTextDialog(
            stringResource(R.string.start_new_party),
            stringResource(R.string.song_group_party_desc),
            stringResource(R.string.start),
            {
                val intent = Intent(activity, SongPartyService::class.java)
                // startService is called on the activity passed in, so the intent is built against
                // that activity's context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startService(intent)
                showPartyDialog = false
            },
            { showPartyDialog = false }
        )
    }
}
