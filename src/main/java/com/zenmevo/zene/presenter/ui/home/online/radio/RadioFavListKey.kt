/*
 * Maps a list index to its item's key via the supplied function.
 */
package com.zenmevo.zene.presenter.ui.home.online.radio

class RadioFavListKey(private val key: (Any) -> Any, private val items: List<Any>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
