package com.zenmevo.zene.presenter.ui.home.views

import androidx.compose.runtime.Composable
import com.zenmevo.zene.presenter.ui.home.HomepageTopView
import com.zenmevo.zene.viewmodel.HomeNavViewModel

/** The top of the home: the logo with the app name, and the settings icon. */
@Composable
fun HomeViewHeader(homeNav: HomeNavViewModel) = HomepageTopView(homeNav)
