package com.zenmevo.zene.presenter.util

import java.util.Locale

/**
 * Stand-in copy of uikit's UiUtils.toCapitalFirst until that branch lands; on merge, uikit's
 * UiUtils.kt replaces this file.
 */
object UiUtils {
    fun toCapitalFirst(s: String): String = s.toCapitalFirst()

    @JvmName("toCapitalFirstOf")
    fun String.toCapitalFirst(): String = replaceFirstChar { it.titlecase(Locale.getDefault()) }
}
