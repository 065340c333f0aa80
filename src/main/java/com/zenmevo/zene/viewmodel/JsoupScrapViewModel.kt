/*
 * Collects the top-artists flow once, when the view model is created. Its progress is mirrored
 * into topArtists: Loading when collection starts, Success for each list emitted, and Error if the
 * flow throws.
 */
package com.zenmevo.zene.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.onlinesongs.jsoupscrap.topartistsplaylists.TopArtistsPlaylistsScrapsInterface
import com.zenmevo.zene.domain.MusicData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The global top artists of the home screen, loaded once when the view model is made.
 */
@HiltViewModel
class JsoupScrapViewModel @Inject constructor(
    private val jsoupScrap: TopArtistsPlaylistsScrapsInterface
) : ViewModel() {

    /**
     * Starts as Empty, and only this class assigns it.
     */
    var topArtists by mutableStateOf<DataResponse<List<MusicData>>>(DataResponse.Empty)
        private set

    init {
        topArtists()
    }

    /**
     * This is private and only init calls it, so nothing here starts the load again after an
     * Error. Each emitted list replaces the previous one.
     */
    private fun topArtists() = viewModelScope.launch {
        jsoupScrap.topArtists()
            .onStart { topArtists = DataResponse.Loading }
            .catch { topArtists = DataResponse.Error(it) }
            .collectLatest { topArtists = DataResponse.Success(it) }
    }
}
