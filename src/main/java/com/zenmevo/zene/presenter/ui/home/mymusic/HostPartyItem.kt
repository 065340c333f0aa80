/*
 * Grid cell that passes the current value of the login-user state to HostPartyButtonCard,
 * recomposing when that state changes.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.zenmevo.zene.domain.LoginUserData

@Composable
fun LazyGridItemScope.HostPartyItem(userInfo: State<LoginUserData?>) {
    HostPartyButtonCard(userInfo.value)
}
