/*
 * Displays a MusicSpeed's data as size 16 text through TextPoppins, passing true as its second
 * argument.
 */
package com.zenmevo.zene.ui.player.view

import androidx.compose.runtime.Composable

import com.zenmevo.zene.data.db.model.MusicSpeed
import com.zenmevo.zene.ui.view.TextPoppins

@Composable
fun SpeedText(speed: MusicSpeed) {
    TextPoppins(speed.data, true, size = 16)
}
