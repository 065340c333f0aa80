package com.zenmevo.zene.ui.playlists

// Yields no value for any item, so the grid falls back to its default handling.
object NullItemKey : (Any?) -> Nothing? {
    /**
     * Returns null regardless of item, including a null item.
     */
    override fun invoke(item: Any?) = null
}
