/*
 * Holds three composable bodies as object fields for AnimatedVisibility content: the login logo, a
 * line of tagline text and the login button, each built once with the object.
 */
package com.zenmevo.zene.ui.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenmevo.zene.R
import com.zenmevo.zene.ui.view.TextPoppinsLight

@Suppress("ktlint")
internal object ComposableSingletonsLoginViewKt {
  internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
    LoginZeneLogo()
  }

  /**
   * The text comes from R.string.a_music_app, drawn at font size 18 with big set.
   */
  internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
    TextPoppinsLight(
      text = stringResource(id = R.string.a_music_app),
      big = true,
      fontSize = 18
    )
  }

  internal val lambda_3: @Composable AnimatedVisibilityScope.() -> Unit = {
    LoginButtonView()
  }
}
