/*
 * Removes index presentOn from the player queue; no list changes.
 */
package com.zenmevo.zene.service.player.playeractions

fun removeItemAtEnd(action: PlayerServiceAction, presentOn: Int) {
    action.apply {
        player.removeMediaItem(presentOn)
    }
}
