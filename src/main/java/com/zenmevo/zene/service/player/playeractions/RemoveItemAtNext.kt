/*
 * Same as removeItemAtEnd: deletes the player queue item at presentOn.
 */
package com.zenmevo.zene.service.player.playeractions

fun removeItemAtNext(action: PlayerServiceAction, presentOn: Int) {
    action.apply {
        player.removeMediaItem(presentOn)
    }
}
