package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.runtime.Composable
import com.zenmevo.zene.presenter.ui.home.mymusic.MyMusicOfflineDownload
import com.zenmevo.zene.viewmodel.MyMusicViewModel

/** The songs kept on the device. */
@Composable
fun MyMusicFavourites(myMusic: MyMusicViewModel) = MyMusicOfflineDownload(myMusic)
