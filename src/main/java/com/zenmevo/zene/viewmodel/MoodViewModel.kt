/*
 * moodData starts three independent coroutines, one per source, and each writes only its own
 * DataResponse field. The sequence is Loading when collection starts, then Success for each
 * emission or Error on a throw. The jobs are kept in moodJobs so a later call can stop the
 * previous mood's loads before starting new ones. Without that, a slow reply for an earlier mood
 * could overwrite the page of the newer one.
 */
package com.zenmevo.zene.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.data.onlinesongs.giphy.implementation.GiphyImplInterface
import com.zenmevo.zene.data.onlinesongs.spotify.music.implementation.SpotifyAPIImplInterface
import com.zenmevo.zene.data.onlinesongs.youtube.implementation.YoutubeAPIImplInterface
import com.zenmevo.zene.domain.MusicData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The mood page: a gif of the mood, its top songs (Spotify) and its videos (YouTube).
 */
@HiltViewModel
class MoodViewModel @Inject constructor(
    private val giphy: GiphyImplInterface,
    private val youtube: YoutubeAPIImplInterface,
    private val spotify: SpotifyAPIImplInterface,
) : ViewModel() {

    var gifMood by mutableStateOf<DataResponse<String>>(DataResponse.Empty)
        private set

    var songMood by mutableStateOf<DataResponse<List<MusicData>>>(DataResponse.Empty)
        private set

    var topSongs by mutableStateOf<DataResponse<List<MusicData>>>(DataResponse.Empty)
        private set

    /**
     * Holds only the jobs of the latest moodData call.
     */
    private val moodJobs = mutableListOf<Job>()

    /**
     * Loads the page for a mood name such as "happy". A gif search that finds nothing leaves the
     * gif Empty.
     */
    fun moodData(mood: String) {
        // Cancel first, then clear, so the list never keeps finished or stale jobs across calls.
        moodJobs.forEach { it.cancel() }
        moodJobs.clear()
        moodJobs += viewModelScope.launch {
            giphy.gifMood(mood)
                .onStart { gifMood = DataResponse.Loading }
                .catch { gifMood = DataResponse.Error(it) }
                .collectLatest { gifMood = DataResponse.Success(it) }
            // A gif flow that completes without emitting or throwing would leave the Loading set
            // by onStart. This resets it to Empty so the page does not wait on a gif that never
            // comes.
            if (gifMood == DataResponse.Loading) gifMood = DataResponse.Empty
        }
        // The videos go to songMood, not to a field of their own.
        moodJobs += viewModelScope.launch {
            youtube.moodPlaylists(mood)
                .onStart { songMood = DataResponse.Loading }
                .catch { songMood = DataResponse.Error(it) }
                .collectLatest { songMood = DataResponse.Success(it) }
        }
        // The top songs load in parallel with the gif and videos. None of the three waits for
        // another.
        moodJobs += viewModelScope.launch {
            spotify.moodTopSongs(mood)
                .onStart { topSongs = DataResponse.Loading }
                .catch { topSongs = DataResponse.Error(it) }
                .collectLatest { topSongs = DataResponse.Success(it) }
        }
    }
}
