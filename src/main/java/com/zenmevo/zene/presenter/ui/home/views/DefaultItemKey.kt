/*
 * Maps any argument to null, so no item key is produced.
 */
package com.zenmevo.zene.presenter.ui.home.views

object DefaultItemKey : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = null
}
