/*
 * Holds a Compose-observed flag for whether the music player is shown, kept in a ViewModel.
 */
package com.zenmevo.zene.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

class HomeNavModel : ViewModel() {

    /**
     * Starts false; composables that read it recompose whenever it changes.
     */
    var showMusicPlayer by mutableStateOf(false)

    /**
     * Shares the property's name; calling this or assigning the property directly has the same
     * effect.
     */
    fun showMusicPlayer(b: Boolean) {
        showMusicPlayer = b
    }
}
