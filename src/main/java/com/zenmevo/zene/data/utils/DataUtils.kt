/*
 * Shared helpers for networking and parsing: a desktop browser user agent, a Moshi instance and a
 * lenient Gson.
 */
package com.zenmevo.zene.data.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

const val USER_AGENT =
    "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/118.0.0.0 Safari/537.36,gzip(gfe)"

/**
 * addLast places the reflective Kotlin adapter after any other registered factories.
 */
val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

val gsonBuilder: Gson =
    GsonBuilder().setLenient().create()
