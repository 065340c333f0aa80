/*
 * Shows an add-to-playlist image button whose click only sets the caller's addToPlaylistSongs
 * state to true, leaving its reset to the caller.
 */
package com.zenmevo.zene.ui.player.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.zenmevo.zene.R

@Composable
fun LazyItemScope.AddToPlaylistItem(addToPlaylistSongs: MutableState<Boolean>) {
    ImgButton(R.drawable.ic_add_playlist, {
        addToPlaylistSongs.value = true
    })
}
