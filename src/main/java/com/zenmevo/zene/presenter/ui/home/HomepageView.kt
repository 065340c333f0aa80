/*
 * Draws the home screen top bar. The logo and app name sit on the left, and a settings icon sits
 * on the right. The bar does not navigate by itself. A tap on the icon only writes a value into
 * the shared HomeNavViewModel.
 */
package com.zenmevo.zene.presenter.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zenmevo.zene.R
import com.zenmevo.zene.domain.HomeNavigation
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextBold
import com.zenmevo.zene.viewmodel.HomeNavViewModel

@Composable
fun HomepageTopView(homeNav: HomeNavViewModel) {
    // SpaceBetween pushes the logo group to the start edge and the settings group to the end edge.
    // The 55 dp vertical padding applies both above and below the bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 55.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.mipmap.r_logo),
                modifier = Modifier.size(46.dp),
                contentDescription = ""
            )

            Spacer(modifier = Modifier.width(9.dp))

            // Trims surrounding whitespace from the app name resource before showing it bold at
            // size 16.
            TextBold(stringResource(R.string.app_name).trim().toString(), size = 16)
        }

        // Top alignment only affects items inside this inner row. The outer row still centres the
        // whole group vertically.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(9.dp))
            SmallIcons(R.drawable.ic_setting) {
                // The tap stores SETTINGS in the view model's homeNav property. This composable
                // changes no screen directly.
                homeNav.homeNav = HomeNavigation.SETTINGS
            }
        }
    }
}
