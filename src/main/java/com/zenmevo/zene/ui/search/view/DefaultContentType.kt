/*
 * Content-type function that maps every item to null.
 */
package com.zenmevo.zene.ui.search.view

object DefaultContentType : (Any?) -> Nothing? {
    override fun invoke(p1: Any?) = null
}
