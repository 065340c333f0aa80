/*
 * Declares OfflineSongsView as a composable taking no parameters.
 */
package com.zenmevo.zene.presenter.ui.home.offline

import androidx.compose.runtime.Composable

@Composable
fun OfflineSongsView() {
}
