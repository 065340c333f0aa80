package com.zenmevo.zene.presenter.ui.dialog

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import com.google.android.play.core.review.ReviewManagerFactory
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlin.time.Duration.Companion.minutes

/**
 * Asks once for a Play Store rating, with Play's own in-app review dialog, after a few minutes of
 * use past the onboarding. Play decides whether the dialog shows; either way the app does not ask
 * again.
 */
@Composable
fun RatingDialogView() {
    val activity = LocalContext.current as Activity
    val everRated by DataStorageManager.userEverRatedApp.collectAsState(true)
    val splash by DataStorageManager.doShowSplashScreen.collectAsState(true)

    LaunchedEffect(everRated, splash) {
        if (everRated || splash) return@LaunchedEffect
        delay(3.minutes)
        val manager = ReviewManagerFactory.create(activity)
        // Without the Play Store the request fails and the app asks again next time.
        manager.requestReviewFlow().addOnSuccessListener { info ->
            manager.launchReviewFlow(activity, info).addOnCompleteListener {
                DataStorageManager.userEverRatedApp = flowOf(true)
            }
        }
    }
}
