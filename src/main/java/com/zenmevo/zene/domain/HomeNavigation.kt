package com.zenmevo.zene.domain

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zenmevo.zene.R
import com.zenmevo.zene.di.ApplicationModule

/**
 * The main screens MainActivityContent switches between. BottomNavBar shows a tab, in this order,
 * for each entry with doShow; the radios ("view all" of the home radio row) and the settings (the
 * gear icon of the home header) are opened from the home screen instead. ic_airdrop is the radio
 * icon of the artist page too.
 */
enum class HomeNavigation(val doShow: Boolean, @DrawableRes val img: Int, @StringRes private val label: Int) {
    HOME(true, R.drawable.ic_home_nav, R.string.home),
    ALL_RADIO(false, R.drawable.ic_airdrop, R.string.radio),
    FEED(true, R.drawable.ic_cube_flow, R.string.feed),
    SEARCH(true, R.drawable.ic_search, R.string.search),
    MY_MUSIC(true, R.drawable.ic_playlist_nav, R.string.my_music),
    SETTINGS(false, R.drawable.ic_setting, R.string.settings);

    /** The tab's label, read when the bar draws, so the enum loads before the Application starts. */
    val n: String
        get() = ApplicationModule.context.getString(label)
}
