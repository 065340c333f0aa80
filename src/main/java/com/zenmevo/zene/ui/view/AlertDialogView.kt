/*
 * Shows a white confirm-or-cancel dialog and reports the choice through one callback. onDismiss
 * gets true only from the confirm label, while the cancel label, a back press or a tap outside all
 * give false.
 */
package com.zenmevo.zene.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R

/**
 * title, desc and btn are string resource IDs resolved with stringResource, so plain text cannot
 * be passed in.
 */
@Composable
fun AlertDialogView(title: Int, desc: Int, btn: Int, onDismiss: (Boolean) -> Unit) {
    AlertDialog(onDismissRequest = {
        onDismiss(false)
    }, confirmButton = {
        Row(
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .clickable {
                    // Padding is applied before clickable, so taps register only on the text
                    // inside the padding.
                    onDismiss(true)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            TextPoppinsSemiBold(v = stringResource(btn), false, fontSize = 14, color = Color.Blue)
        }
    }, dismissButton = {
        Row(
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .clickable {
                    onDismiss(false)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The cancel label is always R.string.cancel, unlike the confirm label, which comes
            // from btn.
            TextPoppinsSemiBold(
                v = stringResource(R.string.cancel), false, fontSize = 14, color = Color.Blue
            )
        }
    }, title = {
        TextPoppinsSemiBold(
            v = stringResource(title), false, fontSize = 15, color = Color.Black
        )
    }, text = {
        TextPoppins(
            v = stringResource(desc),
            false,
            fontSize = 15,
            color = Color.Black,
        )
    }, containerColor = Color.White
    )
}
