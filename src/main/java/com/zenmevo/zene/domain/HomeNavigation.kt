package com.zenmevo.zene.domain

import com.zenmevo.zene.R

/**
 * The main screens MainActivityContent switches between. The bottom bar shows a tab, with its
 * label n and icon img, for each entry with doShow; the radios and the settings are opened from
 * the home screen instead.
 */
enum class HomeNavigation(val n: String, val img: Int, val doShow: Boolean) {
    HOME("Home", R.drawable.ic_home_nav, true),
    ALL_RADIO("Radio", R.drawable.ic_airdrop, false),
    FEED("Feed", R.drawable.ic_cube_flow, true),
    SEARCH("Search", R.drawable.ic_search, true),
    MY_MUSIC("My Music", R.drawable.ic_playlist_nav, true),
    SETTINGS("Settings", R.drawable.ic_setting, false)
}
