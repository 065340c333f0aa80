/*
 * Waits half a second, shows the bottom navigation, runs Utils.tempApiTests, then waits one more
 * second before hiding the keyboard if a controller was given.
 */
package com.zenmevo.zene.presenter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.zenmevo.zene.utils.Utils

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay

suspend fun hideKeyboardAfterDelay(
    keyboard: SoftwareKeyboardController?,
    showBottomNav: MutableState<Boolean>
) {
    delay(500)
    showBottomNav.value = true
    Utils.tempApiTests()
    delay(1.toDuration(DurationUnit.SECONDS))
    keyboard?.hide()
}
