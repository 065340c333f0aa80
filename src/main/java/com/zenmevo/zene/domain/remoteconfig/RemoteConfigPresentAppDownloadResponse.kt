package com.zenmevo.zene.domain.remoteconfig

/**
 * The "download our other apps" panel: a heading and one image with its store link per app.
 */
data class RemoteConfigPresentAppDownloadResponse(
    val text: String? = null,
    val lists: List<AppItem?>? = null,
) {
    data class AppItem(val img: String? = null, val link: String? = null)
}
