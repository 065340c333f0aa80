/*
 * Supplies the app's three one-line text fields. All are Material 3 TextFields with the same white
 * Urbanist text and no indicator lines, both set through fieldColors. They differ in shape and
 * container: a translucent round search field with an optional speech icon, a rounded field with
 * an optional tint, and a plain transparent one. Each passes text changes up and calls its own
 * callback on the keyboard's Done action. The fields keep no text state of their own.
 */
package com.zenmevo.zene.presenter.ui

import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.theme.urbanistRegular
import com.zenmevo.zene.utils.Utils

/**
 * Shared so typed text looks the same in every field; placeholders use TextThin instead.
 */
private val fieldText = TextStyle(color = Color.White, fontFamily = urbanistRegular, fontSize = 16.sp)

/**
 * The focused and unfocused containers get the same colour and both indicators are transparent, so
 * only the white cursor shows focus.
 */
@Composable
private fun fieldColors(container: Color): TextFieldColors = TextFieldDefaults.colors(
    focusedContainerColor = container,
    unfocusedContainerColor = container,
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent,
    cursorColor = Color.White,
)

/**
 * A rounded one-line field whose keyboard action is Done. With a launcher, a mic icon starts
 * speech input through it (the caller reads the result).
 */
@Composable
fun SearchEditTextView(
    placeholder: String,
    value: String,
    voiceLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>?,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
) {
    // The field is controlled: value comes from the caller and each keystroke goes to
    // onValueChange. The caller must write the new text back, or the field never changes.
    TextField(
        value,
        onValueChange,
        Modifier.fillMaxWidth(),
        textStyle = fieldText,
        placeholder = { TextThin(placeholder, singleLine = true) },
        leadingIcon = { SmallIcons(R.drawable.ic_search, 20, 0) },
        trailingIcon = voiceLauncher?.let { launcher ->
            {
                // The mic icon exists only when a launcher is given. Without one,
                // voiceLauncher?.let yields null and the trailing slot stays empty.
                SmallIcons(R.drawable.ic_mic, 22) {
                    try {
                        // The catch stops a failed launch from crashing the screen; the tap then
                        // has no effect.
                        launcher.launch(
                            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(
                                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                            )
                        )
                    } catch (e: Exception) {
                        // no speech recogniser on the device
                        Utils.printStack(e)
                    }
                }
            }
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        shape = RoundedCornerShape(50),
        colors = fieldColors(Color.White.copy(alpha = 0.1f))
    )
}

/** A one-line field; `filled` gives it a tinted background. */
@Composable
fun TextTextField(
    value: String,
    placeholder: String,
    onImeAction: () -> Unit,
    onValueChange: (String) -> Unit,
    filled: Boolean,
) {
    // RoundedCornerShape(12) means 12 percent of the shorter side, not 12 dp. When not filled, the
    // container is transparent.
    TextField(
        value,
        onValueChange,
        Modifier.fillMaxWidth(),
        textStyle = fieldText,
        placeholder = { TextThin(placeholder, singleLine = true) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onImeAction() }),
        shape = RoundedCornerShape(12),
        colors = fieldColors(if (filled) mainColor.copy(alpha = 0.3f) else Color.Transparent)
    )
}

/** A borderless one-line field on a transparent background. */
@Composable
fun TransparentEditTextView(
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
    done: () -> Unit,
) {
    // No shape is passed, so TextField keeps Material's default shape. With a transparent
    // container and indicators, only the text and cursor show.
    TextField(
        value,
        onValueChange,
        Modifier.fillMaxWidth(),
        textStyle = fieldText,
        placeholder = { TextThin(placeholder, singleLine = true) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { done() }),
        colors = fieldColors(Color.Transparent)
    )
}
