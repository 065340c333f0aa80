/*
 * Declares the app's font families, each wrapping a single bundled font resource, so text
 * composables choose a weight by choosing a family rather than by setting fontWeight.
 */
package com.zenmevo.zene.presenter.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.zenmevo.zene.R

val urbanistThin = FontFamily(Font(R.font.urbanist_thin))
val urbanistLight = FontFamily(Font(R.font.urbanist_light))
val urbanistRegular = FontFamily(Font(R.font.urbanist_regular))
val urbanistMedium = FontFamily(Font(R.font.urbanist_medium))
val urbanistSemiBold = FontFamily(Font(R.font.urbanist_semibold))
val urbanistBold = FontFamily(Font(R.font.urbanist_bold))
val porkysRegular = FontFamily(Font(R.font.porkys_regular))
val antroVectraBold = FontFamily(Font(R.font.antro_vectra_bold))
