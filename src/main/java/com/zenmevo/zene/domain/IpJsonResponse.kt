package com.zenmevo.zene.domain

/**
 * The IP lookup answer (ip-api JSON names). Kept in DataStore; a stored "{}" decodes to all nulls,
 * which readers treat as "no location" (country code "us", empty city).
 */
data class IpJsonResponse(
    val status: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val region: String? = null,
    val regionName: String? = null,
    val city: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val timezone: String? = null,
    val query: String? = null
)
