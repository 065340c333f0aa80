/*
 * Renders one lazy-grid cell. It looks up the string at the grid index and loads it as an image
 * model, cropped to fill the cell's full width. Tapping the cell hands that same string to the
 * close callback.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

class ImageGridItem(
    private val items: List<String>,
    private val width: Int,
    private val close: (String?) -> Unit,
) :
    @Composable
    (LazyGridItemScope.(Int) -> Unit) {
    @Composable
    override fun invoke(p1: LazyGridItemScope, p2: Int) {
        val item = items[p2]
        AsyncImage(
            model = item,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(width.dp)
                .clickable { close(item) },
            contentScale = ContentScale.Crop,
        )
    }
}
