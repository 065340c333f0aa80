/*
 * Holds the event fields read from the embedded JSON; every field is nullable, so callers must
 * handle keys the page leaves out.
 */
package com.zenmevo.zene.domain.songkick

import com.google.gson.annotations.SerializedName

/**
 * A schema.org MusicEvent as SongKick's event pages embed it (application/ld+json).
 */
data class SongKickEvent(
    @SerializedName("@type") val type: String?,
    val name: String?,
    val url: String?,
    val startDate: String?,
    val location: Location?,
    val performer: List<Performer?>?,
) {
    /**
     * The venue's address is split into street, town and country, as a schema.org PostalAddress
     * is.
     */
    data class Location(val name: String?, val address: Address?)
    data class Address(val streetAddress: String?, val addressLocality: String?, val addressCountry: String?)
    data class Performer(val name: String?, val image: String?)
}
