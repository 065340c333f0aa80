/*
 * Stores each received count directly into the model's defaultPlaylistSongs field.
 */
package com.zenmevo.zene.viewmodel

internal class DefaultPlaylistSongsEmitValue(private val model: MyMusicViewModel) {
    suspend operator fun invoke(it: Int) {
        model.defaultPlaylistSongs = it
    }
}
