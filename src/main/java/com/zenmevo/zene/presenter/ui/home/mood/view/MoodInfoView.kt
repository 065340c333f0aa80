/*
 * Declares a mood info composable whose body emits no content.
 */
package com.zenmevo.zene.presenter.ui.home.mood.view

import androidx.compose.runtime.Composable

@Composable
fun MoodInfoView(){

}
