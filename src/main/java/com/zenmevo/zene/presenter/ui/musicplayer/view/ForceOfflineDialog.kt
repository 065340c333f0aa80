/*
 * Shows a two-button alert whose buttons and outside tap only call back to the caller. It stays on
 * screen until the caller stops composing it, as MusicActionButton does by clearing its
 * forceDownload flag in both callbacks.
 */
package com.zenmevo.zene.presenter.ui.musicplayer.view

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Asks whether to download over mobile data: Download calls onConfirm, Cancel onDismiss. */
@Composable
fun ForceOfflineDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm, content = actionButtonDownloadLabel) },
        dismissButton = { TextButton(onClick = onDismiss, content = actionButtonCancelLabel) },
        title = actionButtonMobileDataPrompt,
        text = actionButtonMobileDataDescription,
    )
}
