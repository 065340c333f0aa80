/*
 * Index-only function over items; each call reads items[p1], so p1 must be in range.
 */
package com.zenmevo.zene.presenter.ui.home.views

class SearchViewInfoItemType(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(p1: Int) = items[p1]?.let { null }
}
