/*
 * Shows a modal dialog with caller-supplied title, body and optional confirm label, plus a cancel
 * button, drawn on the app's main color. The dialog stays up until the caller stops composing it.
 */
package com.zenmevo.zene.presenter.ui.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.TextRegular
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin

@Composable
fun SimpleTextDialog(
    title: String,
    body: String,
    btn: String?,
    onConfirmation: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Back press, tapping outside and the cancel button all call onDismissRequest, so the caller
    // cannot tell them apart.
    AlertDialog(onDismissRequest = { onDismissRequest() }, confirmButton = {
        // The confirm button is only shown when a label is given
        btn?.let {
            // Confirming does not dismiss by itself; onConfirmation must also hide the dialog.
            TextButton(onClick = { onConfirmation() }) {
                TextSemiBold(it)
            }
        }
    }, dismissButton = {
        TextButton(
            onClick = { onDismissRequest() },
        ) {
            // The cancel label always comes from resources, so it follows the device language.
            TextSemiBold(stringResource(R.string.cancel))
        }
    }, title = {
        TextRegular(title)
    }, text = {
        TextThin(body)
    }, containerColor = mainColor
    )
}
