/*
 * Gives null as the content type for every item, whatever the item is.
 */
package com.zenmevo.zene.ui.home.view

object HorizontalSongGridDefaultContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
