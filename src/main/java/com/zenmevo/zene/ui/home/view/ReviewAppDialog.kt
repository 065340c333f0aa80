/*
 * Shows a star-rating dialog two seconds after the composable enters composition, but only when
 * the stored review status allows it. The delayed effect reads the first value of
 * DataStoreManager.appReviewStatusDB and sets the reviewDialog flag. The flag drives the Dialog,
 * and the rating state drives the action button inside it. Tapping five stars opens the Play Store
 * page and stores DONE, which stops future prompts. A lower rating stores FEEDBACK with the
 * current time and opens the feedback mail, so the prompt can return after 96 hours.
 */
package com.zenmevo.zene.ui.home.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.RatingBar
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.DataStoreManager
import com.zenmevo.zene.data.db.model.AppReviewData
import com.zenmevo.zene.data.db.model.AppReviewEnum
import com.zenmevo.zene.ui.theme.mainColor
import com.zenmevo.zene.ui.view.TextPoppins
import com.zenmevo.zene.ui.view.TextPoppinsSemiBold
import com.zenmevo.zene.utils.FirebaseLogEvents
import com.zenmevo.zene.utils.Utils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlin.time.Duration.Companion.seconds

@Composable
fun ReviewAppDialog() {
    // Star count copied from the RatingBar; 0 means nothing has been picked yet, which keeps the
    // action button hidden.
    val rating = remember { mutableFloatStateOf(0.0f) }
    // Visibility flag: only the delayed check below sets it to true, and dismissal or a button tap
    // clears it.
    val reviewDialog = remember { mutableStateOf(false) }

    if (reviewDialog.value) {
        // Back press and outside taps are both disabled, so in practice the action button is what
        // closes the dialog and resets the flag.
        Dialog(
            {
                reviewDialog.value = false
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            val context = LocalContext.current
            // The WindowManager is remembered, but getRealMetrics runs on every recomposition and
            // returns the full display size in pixels, system bars included.
            val windowManager = remember { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            val density = LocalDensity.current
            // Converts pixels to dp so the size math below works in dp; for example, 1080x2400 px
            // at density 2.75 gives about 392.7x872.7 dp, so the dialog is about 272.7x436.4 dp.
            val (width, height) = with(density) {
                displayMetrics.widthPixels.toDp() to displayMetrics.heightPixels.toDp()
            }

            Column(
                Modifier
                    .requiredSize(width - 120.dp, height / 2)
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color.White)
                    .padding(8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TextPoppinsSemiBold(
                    text = stringResource(R.string.please_give_us_feedback_on_the_app),
                    align = true,
                    color = Color.Black,
                    size = 15
                )
                Spacer(Modifier.height(10.dp))
                // The factory runs once, and the listener pushes each rating change into Compose
                // state, which recomposes the block and reveals the button.
                AndroidView(factory = { context ->
                    RatingBar(context).apply {
                        numStars = 5
                        // A step of one whole star keeps ratings at integer values, so the >= 5
                        // checks below match only a full five-star rating.
                        stepSize = 1f
                        progressTintList =
                            ColorStateList.valueOf(Color.Yellow.toArgb())
                        setOnRatingBarChangeListener { r, f, b ->
                            rating.floatValue = r.rating
                        }
                    }
                })

                if (rating.floatValue > 0.0f) {
                    Row(
                        Modifier
                            .padding(15.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(13.dp))
                            .background(mainColor)
                            .clickable {
                                // Five stars stores DONE with a null timestamp, so the startup
                                // check returns early from then on. Any lower rating stores
                                // FEEDBACK with the current time, which starts the 96-hour wait.
                                if (rating.floatValue >= 5.0f) {
                                    Utils.openAppPageOnPlayStore()
                                    val data = AppReviewData(type = AppReviewEnum.DONE, atTimestamp = null)
                                    DataStoreManager.appReviewStatusDB = flowOf(data)
                                } else {
                                    val data = AppReviewData(
                                        type = AppReviewEnum.FEEDBACK,
                                        atTimestamp = System.currentTimeMillis()
                                    )
                                    DataStoreManager.appReviewStatusDB = flowOf(data)
                                    Utils.feedbackMail()
                                }
                                // Closes the dialog after either branch; the rating state is kept
                                // until this composable leaves composition.
                                reviewDialog.value = false
                            }
                            .padding(vertical = 15.dp, horizontal = 15.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label uses the same five-star threshold as the click handler, so the
                        // text always matches the action taken.
                        if (rating.floatValue >= 5.0f)
                            TextPoppins(
                                stringResource(R.string.like_the_app_rate_us_on_play_store),
                                true,
                                size = 15
                            )
                        else
                            TextPoppins(
                                stringResource(R.string.having_issue_please_mail_us_help),
                                true,
                                size = 15
                            )
                    }
                }
            }
        }
    }

    // Keyed on the flag, so the effect restarts on every change, but it logs only when the dialog
    // becomes visible.
    LaunchedEffect(reviewDialog.value) {
        if (reviewDialog.value) FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.VISIBLE_REVIEW_DIALOG)
    }

    // The Unit key runs this once per entry into composition. A missing first value (an empty flow
    // or a null emission) shows the dialog immediately.
    LaunchedEffect(Unit) {
        delay(2.seconds)
        val data = DataStoreManager.appReviewStatusDB.firstOrNull()
        if (data == null) {
            reviewDialog.value = true
            return@LaunchedEffect
        }

        if (data.type == AppReviewEnum.DONE) return@LaunchedEffect

        // A stored status that is not DONE and has no timestamp counts as never answered, so the
        // dialog is shown right away.
        if (data.atTimestamp == null) {
            reviewDialog.value = true
            return@LaunchedEffect
        }

        // Ask again once more than 96 hours have passed since the feedback was given
        val duration = System.currentTimeMillis() - (data.atTimestamp ?: 0)
        // toHours truncates, so 96 hours 59 minutes becomes 96 and fails the check; at least 97
        // whole hours must pass.
        val fourDaysPassed = TimeUnit.MILLISECONDS.toHours(duration) > 96
        if (fourDaysPassed) reviewDialog.value = true
    }
}
