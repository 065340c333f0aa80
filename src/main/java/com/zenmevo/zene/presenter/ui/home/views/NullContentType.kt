/*
 * Content-type lambda that returns null for every argument.
 */
package com.zenmevo.zene.presenter.ui.home.views

private object NullContentType : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
