/*
 * Shows a share button whose click builds a link from playerInfo's player through shareUrl and
 * shares it; a null playerInfo or player does nothing.
 */
package com.zenmevo.zene.ui.player.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.model.MusicPlayerData
import com.zenmevo.zene.ui.view.shareUrl
import com.zenmevo.zene.utils.Utils

@Composable
fun LazyItemScope.ShareItem(playerInfo: MusicPlayerData?) {
    ImgButton(R.drawable.ic_share, {
        playerInfo?.player?.let { Utils.shareTxtImage(shareUrl(it)) }
    })
}
