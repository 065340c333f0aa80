/*
 * Base address for the AudD recognition API, kept as a compile-time constant.
 */
package com.zenmevo.zene.data.utils

object AuddRecognition {
    const val AUDD_BASE_URL = "https://api.audd.io/"
}
