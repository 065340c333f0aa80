package com.zenmevo.zene.utils

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.domain.LoginUserData
import com.zenmevo.zene.presenter.util.UiUtils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * Signs the user in with Google: [startLogin] opens the account picker through the caller's
 * launcher, whose answer the caller hands to [startGoogleStartSignIn].
 */
class GoogleSignInUtils(
    private val activity: Activity,
    private val activityResultLauncher: ActivityResultLauncher<Intent>
) {
    private val client by lazy {
        GoogleSignIn.getClient(
            activity, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        )
    }

    suspend fun startLogin() = withContext(Dispatchers.Main) {
        activityResultLauncher.launch(client.signInIntent)
    }

    /** Keeps the picked account as the signed-in user; a failed or cancelled sign-in is told. */
    fun startGoogleStartSignIn(result: ActivityResult) {
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
            DataStorageManager.loginUser =
                flowOf(LoginUserData(account.displayName, account.email, account.photoUrl?.toString()))
        } catch (e: ApiException) {
            toast(activity.getString(R.string.error_while_login_google))
        }
    }
}
