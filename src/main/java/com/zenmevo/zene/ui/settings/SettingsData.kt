/*
 * Pairs a string resource id with an on/off flag.
 */
package com.zenmevo.zene.ui.settings

data class SettingsData(
    val txt: Int, val value: Boolean
)
