package com.zenmevo.zene.presenter

import android.net.Uri

// Links of utils.Utils.AppUrl: the second path segment is the album id or the artist's name.

/** "…/album/<id>" opens that album over the current screen. */
fun captureAlbumUrl(url: String, activity: MainActivity) {
    activity.navViewModel.setAlbum(Uri.parse(url.trim()).pathSegments[1])
}

/** "…/artist/<name>" opens that artist's page over the current screen. */
fun captureArtistUrl(url: String, activity: MainActivity) {
    activity.navViewModel.setArtists(Uri.parse(url.trim()).pathSegments[1])
}
