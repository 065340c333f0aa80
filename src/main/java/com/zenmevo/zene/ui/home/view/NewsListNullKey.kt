/*
 * A function that ignores its argument and always returns null.
 */
package com.zenmevo.zene.ui.home.view

object NewsListNullKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null

}
