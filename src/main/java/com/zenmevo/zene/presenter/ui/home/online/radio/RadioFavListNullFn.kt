/*
 * A single shared function object that ignores its argument and returns null.
 */
package com.zenmevo.zene.presenter.ui.home.online.radio

object RadioFavListNullFn : (Any?) -> Void? {
    override fun invoke(p1: Any?): Void? {
        return null
    }
}
