/*
 * Builds two Compose sections for the My Music home screen: a centered column of follow, feedback
 * and advertising actions, and a horizontal strip of download tiles. Every tap is handed to Utils
 * helpers, which open a browser page or share feedback. The download strip reads downloadsAppLists
 * from HomeNavViewModel during composition and shows nothing while that value is null.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.utils.FirebaseEvents
import com.zenmevo.zene.utils.Utils
import com.zenmevo.zene.viewmodel.HomeNavViewModel

@Composable
fun FollowUs() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(100.dp))

        // The analytics event is registered before the browser opens, so the tap is logged even
        // when the page is left at once.
        SmallIcons(R.drawable.ic_instagram, 26, 0) {
            FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.OPEN_INSTAGRAM_ACCOUNT)
            Utils.customBrowser(Uri.parse("https://www.instagram.com/example_music_app/"))
        }

        Spacer(modifier = Modifier.height(10.dp))
        TextThin(stringResource(R.string.follow_us_on_instagram))

        Spacer(modifier = Modifier.height(10.dp))
        // Passing clickable as the modifier makes the whole text line the tap target.
        TextThin(stringResource(R.string.share_your_feedback), Modifier.clickable {
            Utils.shareFeedback()
        })

        Spacer(modifier = Modifier.height(10.dp))
        TextThin(stringResource(R.string.advertise_with_us), Modifier.clickable {
            Utils.customBrowser(Uri.parse("https://music-app.example/adswithus"))
        })
    }
}

@Composable
fun MyMusicDownloadView(homeNavViewModel: HomeNavViewModel) {
    // Returning early emits no layout at all, not even the top spacer.
    if (homeNavViewModel.downloadsAppLists.value == null) {
        return
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(100.dp))
        // The list object can be present with a null text, so an empty header is shown instead.
        val text =
            homeNavViewModel.downloadsAppLists.value?.text
                ?: ""

        TextSemiBold(text, Modifier.padding(horizontal = 15.dp))
        val modifier = Modifier.fillMaxWidth()
        Row(
            modifier = modifier.horizontalScroll(rememberScrollState())
        ) {
            homeNavViewModel.downloadsAppLists.value?.lists?.forEach {
                AsyncImage(
                    model = it?.img,
                    contentDescription = "Download",
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .width(LocalConfiguration.current.screenWidthDp.dp / 2.7f)
                        .clickable {
                            // A null link makes the tap do nothing.
                            it?.link?.let { link -> Utils.customBrowser(Uri.parse(link)) }
                        }
                        .padding(4.dp)
                )
            }
        }

    }
}
