/*
 * Renders a standby screen with the app logo and name, a large clock that animates each digit on
 * its own, the date beside a circular battery gauge, and either today's calendar events or a
 * prompt to grant calendar access. StandbyViewTime keeps all of its values in remembered Compose
 * state. A coroutine started in a DisposableEffect rewrites the digits, date and battery level
 * once per second. Each rewrite triggers recomposition, which passes every digit to
 * TimeSliderAnimation; it rolls the digit up or down depending on whether the value grew. Events
 * come from HomeApiViewModel.calenderTodayEvents, which is loaded on first composition and again
 * after a granted permission request, and the ticking coroutine is cancelled when the screen
 * leaves composition.
 */
package com.zenmevo.zene.presenter.ui.extra.standby.view

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.theme.purpleGrey80
import com.zenmevo.zene.presenter.ui.TextBold
import com.zenmevo.zene.presenter.ui.TextPorkys
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.utils.DateFormatter
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.HomeApiViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Has no root container, so every child it emits is laid out by whatever parent calls it.
 */
@Composable
fun StandbyViewTime() {
    val homeApiViewModel = hiltViewModel<HomeApiViewModel>()
    // Holds the ticking coroutine so that onDispose can cancel it. The coroutine runs outside the
    // composition's own scope, so this reference is the only way to stop it.
    var job by remember { mutableStateOf<Job?>(null) }
    // Starts false, so the permission prompt shows until the effect below checks the real
    // permission.
    var isReadCalenderPermission by remember { mutableStateOf(false) }
    // The result handler reads the permission state again instead of relying only on the callback
    // flag. Events are fetched only when the request was granted.
    val permissionLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = {
                isReadCalenderPermission = Utils.isPermission(Manifest.permission.READ_CALENDAR)
                if (it) {
                    homeApiViewModel.getTodayEvents()
                }
            },
        )

    // Each digit is its own state, so an animation runs only where a digit actually changes. For
    // example, going from 12:09:59 to 12:10:00 changes firstMin from 0 to 1, secondMin from 9 to
    // 0, firstSec from 5 to 0 and secondSec from 9 to 0, while both hour digits stay still.
    var firstHour by remember { mutableIntStateOf(0) }
    var secondHour by remember { mutableIntStateOf(0) }
    var firstMin by remember { mutableIntStateOf(0) }
    var secondMin by remember { mutableIntStateOf(0) }
    var firstSec by remember { mutableIntStateOf(0) }
    var secondSec by remember { mutableIntStateOf(0) }
    var date by remember { mutableStateOf("") }
    // Stays 0 until the first tick. Because 0 is not above 15, the gauge briefly shows 0% in red.
    var batteryStatus by remember { mutableIntStateOf(0) }

    Spacer(modifier = Modifier.height(30.dp))

    Row(
        modifier = Modifier.padding(start = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.mipmap.logo),
            contentDescription = "",
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(5.dp))
        TextThin(text = stringResource(R.string.app_name))
    }

    Row(
        modifier = Modifier.padding(start = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Hours and minutes are drawn at size 120. The seconds sit in a smaller row nested at the
        // end.
        TimeSliderAnimation(firstHour, 120)
        TimeSliderAnimation(secondHour, 120)
        Spacer(modifier = Modifier.height(15.dp))
        TextPorkys(text = ":", size = 40)
        Spacer(modifier = Modifier.height(15.dp))
        TimeSliderAnimation(firstMin, 120)
        TimeSliderAnimation(secondMin, 120)

        // With top padding and Top alignment, the seconds row sits lower than the large digits
        // beside it.
        Row(
            modifier = Modifier.padding(start = 5.dp, top = 35.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            TimeSliderAnimation(firstSec, 30, mainColor)
            TimeSliderAnimation(secondSec, 30, mainColor)
        }
    }

    Row(
        modifier = Modifier.padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        TextBold(text = date, size = 20)
        Spacer(modifier = Modifier.width(15.dp))
        BatteryStatusLevel(batteryStatus)
    }

    // Three outcomes: no permission shows the prompt, permission with an empty list shows the "no
    // events" card, and anything else shows the scrolling event cards.
    if (isReadCalenderPermission) {
        if (homeApiViewModel.calenderTodayEvents.isEmpty()) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 30.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(mainColor)
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextThin(text = stringResource(R.string.no_events_today))
            }
        } else {
            Column(
                modifier = Modifier.padding(top = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextThin(
                    text = stringResource(R.string.today_events),
                    modifier = Modifier.padding(start = 16.dp)
                )

                // Spacer items at both ends give the first and last cards a 15dp gap from the
                // screen edges when scrolled fully.
                LazyRow(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    item {
                        Spacer(modifier = Modifier.width(15.dp))
                    }

                    items(homeApiViewModel.calenderTodayEvents) { data ->
                        Column(
                            modifier = Modifier
                                .padding(5.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(mainColor)
                                .padding(10.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The time range always uses the HH:mm pattern, whatever the device's
                            // 12- or 24-hour setting.
                            TextThin(
                                text = DateFormatter.toDate(
                                    "HH:mm", data.startTime
                                ) + " - " + DateFormatter.toDate("HH:mm", data.endTime),
                                size = 12
                            )
                            Spacer(modifier = Modifier.height(15.dp))
                            // Titles longer than 25 characters are cut to 25 and followed by
                            // "...". A 30-character title therefore shows as 28 characters. A null
                            // title shows as an empty string.
                            TextSemiBold(
                                if ((data.title?.length ?: 0) > 25) {
                                    data.title?.substring(0, 25) + "..."
                                } else data.title ?: "", size = 14
                            )
                            Spacer(modifier = Modifier.height(15.dp))
                        }
                    }

                    item {
                        Spacer(modifier = Modifier.width(15.dp))
                    }
                }
            }
        }
    } else {
        // Tapping the prompt opens the system permission request, and its result is handled by
        // permissionLauncher above.
        TextThin(
            text = stringResource(R.string.need_permission_to_show_events_from_calender),
            modifier = Modifier
                .padding(start = 50.dp, top = 40.dp)
                .clickable {
                    permissionLauncher.launch(Manifest.permission.READ_CALENDAR)
                },
            align = true
        )
    }

    // The Unit key means this runs once when the screen enters composition and is torn down only
    // when it leaves. It does not restart on recomposition.
    DisposableEffect(Unit) {
        homeApiViewModel.getTodayEvents()
        // Reads the permission again here so that access granted earlier, or from outside the app,
        // hides the prompt without any tap.
        isReadCalenderPermission = Utils.isPermission(Manifest.permission.READ_CALENDAR)

        // refresh clock digits, date and battery level every second
        job = CoroutineScope(Dispatchers.Main).launch {
            // Runs on the main dispatcher, so the state writes below happen on the UI thread. The
            // loop has no exit of its own and ends only through cancellation.
            while (true) {
                // Takes the first character of the two-digit hour. For 3 PM, "HH" gives "15",
                // split into 1 and 5, while "hh" gives "03", split into 0 and 3. Utils.is24Hour
                // picks the pattern.
                firstHour = if (Utils.is24Hour()) {
                    DateFormatter.toDate("HH").toCharArray()[0].digitToInt()
                } else {
                    DateFormatter.toDate("hh").toCharArray()[0].digitToInt()
                }

                secondHour = if (Utils.is24Hour()) {
                    DateFormatter.toDate("HH").toCharArray()[1].digitToInt()
                } else {
                    DateFormatter.toDate("hh").toCharArray()[1].digitToInt()
                }
                firstMin = DateFormatter.toDate("mm").toCharArray()[0].digitToInt()
                secondMin = DateFormatter.toDate("mm").toCharArray()[1].digitToInt()
                firstSec = DateFormatter.toDate("ss").toCharArray()[0].digitToInt()
                secondSec = DateFormatter.toDate("ss").toCharArray()[1].digitToInt()
                // Weekday abbreviation, two-digit day and month abbreviation, formatted on every
                // tick.
                date = DateFormatter.toDate("EEE, dd MMM")

                batteryStatus = Utils.phoneBatteryLevel()

                // Suspends between samples. This is also where cancellation from onDispose takes
                // effect.
                delay(1.seconds)
            }
        }
        // Cancelling here stops the loop. Without it, the loop would keep writing to state after
        // the screen is gone.
        onDispose {
            job?.cancel()
        }
    }
}

/**
 * Draws the battery percentage as a ring. For example, 42 becomes progress 0.42. The ring is red
 * at 15 or below and purpleGrey80 above 15, so 15 is red and 16 is not.
 */
@Composable
fun BatteryStatusLevel(value: Int) {
    Box(contentAlignment = Alignment.TopStart) {
        CircularProgressIndicator(
            progress = { value.toFloat() / 100 },
            modifier = Modifier
                .offset(y = 2.dp)
                .width(35.dp)
                .align(Alignment.Center),
            color = if (value > 15) purpleGrey80 else Color.Red,
            strokeWidth = 4.dp,
            trackColor = Color.Transparent,
        )
        // The percentage label is centred over the ring, and the transparent track leaves only the
        // filled arc visible.
        TextThin(text = "$value%", size = 12, modifier = Modifier.align(Alignment.Center))
    }
}

/**
 * When the digit grows, the new value slides in from below and the old one leaves upward;
 * otherwise the direction is reversed, so 9 to 0 rolls downward. Both moves fade over 500ms.
 * SizeTransform with clip off lets the digits draw outside the bounds while the content size
 * changes.
 */
@Composable
fun TimeSliderAnimation(int: Int, size: Int, color: Color = Color.White) {
    AnimatedContent(
        targetState = int, transitionSpec = {
            if (targetState > initialState) {
                (slideInVertically { height -> height } + fadeIn(tween(500))) togetherWith
                        (slideOutVertically { height -> -height } + fadeOut(tween(500)))
            } else {
                (slideInVertically { height -> -height } + fadeIn(tween(500))) togetherWith
                        (slideOutVertically { height -> height } + fadeOut(tween(500)))
            }.using(SizeTransform(clip = false))
        }, modifier = Modifier, contentAlignment = Alignment.Center, label = ""
    ) {
        // The lambda receives whichever value it is drawing, so the old and new digits both render
        // during the transition.
        TextPorkys(text = it.toString(), size = size, color = color)
    }
}
