package com.zenmevo.zene.domain

/**
 * One Radio Browser station (its JSON names). stationuuid is what the favourites list stores.
 */
data class OnlineRadioResponseItem(
    val stationuuid: String? = null,
    val name: String? = null,
    val favicon: String? = null,
    val language: String? = null,
    val state: String? = null,
    val url_resolved: String? = null
)

/**
 * The station as a playable radio item, built like the radio cards build it.
 */
fun OnlineRadioResponseItem.toMusicData() =
    MusicData(favicon, name, language, stationuuid, MusicType.RADIO)
