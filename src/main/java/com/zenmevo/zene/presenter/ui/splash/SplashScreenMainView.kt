/*
 * Draws the splash screen, which types out the app name letter by letter on the theme background,
 * then fades in a footer line and calls back when finished. It also draws a rounded full-width
 * card used as a text button. All splash timing lives in one coroutine that writes two remembered
 * state values, and the headline and footer recompose from those writes.
 */
package com.zenmevo.zene.presenter.ui.splash

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.TextAntroSemiBold
import com.zenmevo.zene.presenter.ui.TextSemiBold
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

@Composable
fun SplashScreenMain(done: () -> Unit) {
    val appName = stringResource(id = R.string.app_name)
    // Grows from empty as the effect appends characters, and animateContentSize on the headline
    // smooths each growth.
    var name by remember { mutableStateOf("") }
    var showFounderName by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(mainColor), contentAlignment = Alignment.TopStart
    ) {
        TextAntroSemiBold(
            text = name,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .animateContentSize()
                .padding(vertical = 50.dp),
            textAlign = true,
            color = Color.White,
            isBigSize = true,
            size = 85
        )

        AnimatedVisibility(visible = showFounderName,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 50.dp)
                .fillMaxWidth()) {
            TextSemiBold(
                text = appName,
                modifier = Modifier.fillMaxWidth(),
                textAlign = true,
                color = Color.White
            )
        }

        // Reveals the app name one character at a time, then shows the footer and finishes.
        LaunchedEffect(Unit) {
            // Splitting on an empty string also yields an empty first and last piece. For "ab" the
            // loop runs over "", "a", "b" and "", so it takes 4 × 350 ms = 1400 ms before the
            // footer appears, and done fires about 2 s after that.
            appName.split("").forEach {
                name += it
                delay(350.milliseconds)
            }
            showFounderName = true
            delay(2.seconds)
            // If the screen leaves composition earlier, the coroutine is cancelled and done is
            // never called.
            done()
        }
    }
}

@Composable
fun CardButton(text: String, bgColor: Color, textColor: Color, modifier: Modifier, click: () -> Unit) {
    // The caller's modifier is extended with fillMaxWidth, so the card always spans the width it
    // is given. The corner value is a percentage of the shorter side.
    Card(
        onClick = click,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(79),
        colors = CardDefaults.cardColors(
            containerColor = bgColor,
        )
    ) {
        TextSemiBold(
            text = text, modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            textAlign = true,
            color = textColor
        )
    }
}
