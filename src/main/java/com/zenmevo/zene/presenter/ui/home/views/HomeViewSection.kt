package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zenmevo.zene.presenter.ui.home.online.ArtistsYouMayLikeWithSongs
import com.zenmevo.zene.presenter.ui.home.online.FreshAddedSongsList
import com.zenmevo.zene.presenter.ui.home.online.SimilarArtistsList
import com.zenmevo.zene.presenter.ui.home.online.SongsSuggestionsForYou
import com.zenmevo.zene.presenter.ui.home.online.SongsYouMayLikeView
import com.zenmevo.zene.presenter.ui.home.online.TopArtistsCountryList
import com.zenmevo.zene.presenter.ui.home.online.TopArtistsList
import com.zenmevo.zene.presenter.ui.home.online.TrendingSongsCountryList
import com.zenmevo.zene.presenter.ui.home.online.radio.OnlineRadioView
import com.zenmevo.zene.viewmodel.HomeNavViewModel

/**
 * The home's sections above the song grids. Each section draws itself from its own view model
 * state and leaves itself out while it has nothing to show. The last one is the heading of the
 * country's trending songs, whose rows follow in the home grid.
 */
@Composable
fun HomeViewSection(homeNav: HomeNavViewModel) {
    Column(Modifier.fillMaxWidth()) {
        FreshAddedSongsList()
        SongsSuggestionsForYou()
        OnlineRadioView()
        TopArtistsCountryList()
        SongsYouMayLikeView()
        SimilarArtistsList()
        ArtistsYouMayLikeWithSongs()
        TopArtistsList()
        TrendingSongsCountryList()
    }
}
