/*
 * Waits two seconds before calling ArtistsInfoWorkManager.startArtistsInfoWorkManager, so the
 * start always lags the caller by that delay.
 */
package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.service.workmanager.ArtistsInfoWorkManager
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun addOrRemoveArtistsDelayUnit(
    unit: Unit
) {
    delay(2.seconds)
    ArtistsInfoWorkManager.startArtistsInfoWorkManager()
}
