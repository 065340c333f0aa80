/*
 * Suspends one second, then calls UiUtils.otherPermissionIntent; cancelling the calling coroutine
 * during the wait skips the call.
 */
package com.zenmevo.zene.presenter.ui.home.views

import com.zenmevo.zene.presenter.util.UiUtils
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

internal suspend fun lockScreenPermissionDelay() {
    delay(1.toDuration(DurationUnit.SECONDS))
    UiUtils.otherPermissionIntent()
}
