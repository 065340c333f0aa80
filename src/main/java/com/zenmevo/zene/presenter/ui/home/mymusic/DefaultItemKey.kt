/*
 * Returns null as the key for every item, whatever it is.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
