/*
 * Calls startLogin and clears the loading flag after it returns; if it throws, the flag stays set.
 */
package com.zenmevo.zene.presenter.ui.home.mymusic

import androidx.compose.runtime.MutableState
import com.zenmevo.zene.utils.GoogleSignInUtils

suspend fun hostPartyLogin(googleSignIn: GoogleSignInUtils, isLoginLoading: MutableState<Boolean>) {
    googleSignIn.startLogin()
    isLoginLoading.value = false
}
