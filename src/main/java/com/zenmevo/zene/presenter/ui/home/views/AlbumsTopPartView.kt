package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.zenmevo.zene.presenter.ui.home.albums.AlbumNameWithPlayAllButton
import com.zenmevo.zene.presenter.ui.home.albums.AlbumsShortcutButton
import com.zenmevo.zene.presenter.ui.home.albums.AlbumsTopThumbnail
import com.zenmevo.zene.presenter.ui.home.albums.SimilarAlbums

/** The album's cover, then its name and artists with the play-all button and the description. */
@Composable
fun AlbumsArtistsTopPartView() {
    Column {
        AlbumsTopThumbnail()
        AlbumNameWithPlayAllButton()
    }
}

/** The share, save and download buttons, then the similar albums. */
@Composable
fun AlbumsTopPartView() {
    Column {
        AlbumsShortcutButton()
        SimilarAlbums()
    }
}
