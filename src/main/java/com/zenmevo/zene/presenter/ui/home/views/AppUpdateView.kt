/*
 * Asks Google Play, through Play Core's AppUpdateManager, whether an update exists, and offers it
 * only when an immediate update is both available and allowed. The check runs in a LaunchedEffect
 * keyed on Unit, so recomposition does not repeat it. The result is held in update, and that state
 * alone decides whether the dialog shows. Both buttons set update back to null, so the dialog
 * closes whichever one is picked.
 */
package com.zenmevo.zene.presenter.ui.home.views

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.isImmediateUpdateAllowed
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.dialog.SimpleTextDialog

/**
 * Once per start, asks Play whether a newer version is out; if so, offers it, and Update runs
 * Play's update screen.
 */
@Composable
fun AppUpdateView() {
    // The cast throws ClassCastException when the composition's context is not an Activity itself.
    val activity = LocalContext.current as Activity
    val manager = remember { AppUpdateManagerFactory.create(activity) }
    var update by remember { mutableStateOf<AppUpdateInfo?>(null) }

    update?.let { info ->
        SimpleTextDialog(
            stringResource(R.string.update_available),
            stringResource(R.string.update_available_message),
            stringResource(R.string.update),
            {
                // IMMEDIATE matches the isImmediateUpdateAllowed check that let the dialog show.
                manager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                update = null
            }) {
            update = null
        }
    }

    LaunchedEffect(Unit) {
        // Without the Play Store (or offline) the request fails, and nothing is offered.
        val info = try {
            manager.requestAppUpdateInfo()
        } catch (e: Exception) {
            return@LaunchedEffect
        }
        // Both conditions are required: an update can be available but not allowed as an immediate
        // update.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isImmediateUpdateAllowed)
            update = info
    }
}
