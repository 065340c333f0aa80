/*
 * A function object that ignores its argument and always returns null.
 */
package com.zenmevo.zene.ui.home

object HomeNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
