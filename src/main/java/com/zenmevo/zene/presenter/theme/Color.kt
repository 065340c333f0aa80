package com.zenmevo.zene.presenter.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The values of res/values/colors.xml (a top-level val cannot read a resource).
val mainColor = Color(0xFF8E2DE2)
val blackColor = Color(0xFF000000)
val darkGreyColor = Color(0xFF1C1C1E)
val greyColor = Color(0xFF8E8E93)

// Second spellings used by some screens (their getters need other JVM names).
@get:JvmName("getMainColorAlias")
val MainColor = mainColor
@get:JvmName("getDarkGreyColorAlias")
val DarkGreyColor = darkGreyColor

// The Material 3 template palette.
val purple80 = Color(0xFFD0BCFF)
val purpleGrey80 = Color(0xFFCCC2DC)
@get:JvmName("getPurpleGrey80Alias")
val PurpleGrey80 = purpleGrey80
val Purple40 = Color(0xFF6650A4)

@Composable
fun getMainColor(): Color = mainColor

@Composable
fun getBlackColor(): Color = blackColor
