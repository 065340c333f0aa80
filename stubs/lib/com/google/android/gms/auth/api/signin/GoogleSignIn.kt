// Stand-in for Google Sign-In (play-services-auth; no registry here serves it). No account picker
// exists: the sign-in intent comes back with the one account a test or the start handed to
// [GoogleSignIn.deviceAccount], and with none the answer is "sign-in required".
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInAccount(val email: String?, val displayName: String?, val photoUrl: Uri? = null)

class GoogleSignInOptions private constructor() {
    class Builder(options: GoogleSignInOptions) {
        fun requestEmail() = this

        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInClient internal constructor(private val activity: Activity) {
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage(activity.packageName)
}

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"

    /** The account that the device signs in, handed in by a test or the start; null for none. */
    @Volatile
    var deviceAccount: GoogleSignInAccount? = null

    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity)

    /** The account the sign-in intent answered with; a cancelled sign-in (no data) has none. */
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val account = deviceAccount?.takeIf { data != null }
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED)))
        return Tasks.forResult(account)
    }
}
