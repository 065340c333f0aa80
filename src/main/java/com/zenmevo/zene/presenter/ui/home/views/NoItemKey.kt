package com.zenmevo.zene.presenter.ui.home.views

// Default for grid items without an explicit value: always null.
object NoItemKey : (Any?) -> Any? {
    /**
     * Returns the same value for every input, so all items share it.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
