/*
 * Wraps a callback so that invoking it passes along the fixed item string.
 */
package com.zenmevo.zene.presenter.ui.home.views

class ImageClickAction(private val close: (String?) -> Unit, private val item: String) : () -> Unit {
    override fun invoke() {
        close(item)
    }
}
