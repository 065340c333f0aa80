/*
 * Holds a MyMusicViewModel and, when called as a composable from a lazy grid item, draws
 * MyMusicAlbumList with it.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.zenmevo.zene.presenter.ui.home.mymusic.MyMusicAlbumList
import com.zenmevo.zene.viewmodel.MyMusicViewModel

internal class MyMusicAlbumItem(private val myMusic: MyMusicViewModel) {

    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        MyMusicAlbumList(myMusic)
    }
}
