/*
 * Builds the profile editing dialog body: a circular avatar with an optional loading indicator, a
 * tappable label that opens the image-only media picker, a name field and a done button. The
 * caller owns all state: it passes in the picker launcher, the loading flag and the name state.
 * The picker's result is handled wherever the launcher was registered. Each accepted keystroke
 * updates the name state and launches a coroutine in the given scope that rewrites the stored
 * login user.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.domain.LoginUserData
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.presenter.ui.LoadingStateBar
import com.zenmevo.zene.presenter.ui.RoundBorderButtonsView
import com.zenmevo.zene.presenter.ui.SearchEditTextView
import com.zenmevo.zene.presenter.ui.TextThin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@Composable
fun EditProfileDialogContent(
    close: () -> Unit,
    userInfo: LoginUserData?,
    imageLoading: MutableState<Boolean>,
    imgPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    name: MutableState<String>,
    coroutine: CoroutineScope
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp), verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // Children without their own align go to the top-left corner, so the loading bar sits
        // there while the avatar centres itself.
        Box(contentAlignment = Alignment.TopStart) {
            // Model and description both fall back to null when userInfo is null, and the 100
            // percent corner radius crops the image to a circle.
            AsyncImage(
                model = userInfo?.image,
                contentDescription = userInfo?.name,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(120.dp)
                    .clip(RoundedCornerShape(100)),
                contentScale = ContentScale.Crop
            )

            // The indicator shows only while the caller keeps imageLoading true, and this
            // composable never changes it.
            if (imageLoading.value) {
                LoadingStateBar()
            }
        }

        Spacer(modifier = Modifier.height(10.dp))
        TextThin(
            stringResource(R.string.update_profile_picture).lowercase(),
            modifier = Modifier.clickable {
                // Requests images only, and the chosen Uri, or null on cancel, goes to the
                // callback the launcher was registered with.
                imgPicker.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            },
            size = 14
        )
        Spacer(modifier = Modifier.height(30.dp))

        // The field shows name.value, so input that is rejected leaves the displayed text
        // unchanged because the state is not updated.
        SearchEditTextView(
            stringResource(R.string.start),
            name.value,
            null,
            {
                // Names of 25 characters or more are ignored
                if (it.length < 25) {
                    name.value = it
                    // Each accepted keystroke launches its own coroutine in the caller's scope.
                    coroutine.launch {
                        // Takes the first value the stored flow emits, and if that is null the
                        // rename is skipped and a flow of null is stored.
                        val user = DataStorageManager.loginUser.first()
                        user?.name = name.value
                        // Replaces the flow itself with a one-value flow holding the same user
                        // object.
                        DataStorageManager.loginUser = flowOf(user)
                    }
                }
            },
            {}
        )
        Spacer(modifier = Modifier.height(30.dp))

        // Done only closes the dialog, because the name is written on each keystroke.
        RoundBorderButtonsView(stringResource(R.string.done)) {
            close.invoke()
        }
        Spacer(modifier = Modifier.height(50.dp))
    }
}
