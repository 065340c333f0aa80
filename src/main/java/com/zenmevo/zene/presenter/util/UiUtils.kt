package com.zenmevo.zene.presenter.util

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.core.view.WindowCompat
import com.zenmevo.zene.di.ApplicationModule
import com.zenmevo.zene.utils.Utils
import java.util.Locale

object UiUtils {
    /** Shows a short toast; callable from any thread. */
    fun toast(msg: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(ApplicationModule.context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /** Lets the content draw behind transparent status and navigation bars. */
    fun transparentStatusAndNavigation(activity: Activity) = activity.transparentStatusAndNavigation()

    @JvmName("transparentStatusAndNavigationOf")
    fun Activity.transparentStatusAndNavigation() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    /**
     * Opens the screen where the app may be allowed to show over the lock screen and start from
     * the background: the "other permissions" editor of MIUI devices, else the app's settings.
     */
    fun otherPermissionIntent() {
        val context = ApplicationModule.context
        val miui = Intent("miui.intent.action.APP_PERM_EDITOR")
            .setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
            .putExtra("extra_pkgname", context.packageName)
        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
        for (intent in listOf(miui, settings)) {
            try {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                return
            } catch (e: Exception) {
                Utils.printStack(e)
            }
        }
    }

    /** "rock music" -> "Rock music". */
    fun toCapitalFirst(s: String): String = s.toCapitalFirst()

    @JvmName("toCapitalFirstOf")
    fun String.toCapitalFirst(): String = replaceFirstChar { it.titlecase(Locale.getDefault()) }
}
