/*
 * Implements JsonDeserializer with Moshi, building a fresh adapter for the requested type on every
 * call in either direction.
 */
package com.obvador.app.platform.data.network.deserializer

import com.squareup.moshi.Moshi

import java.io.IOException
import java.lang.reflect.Type

internal class MoshiDeserializer(private val moshi: Moshi) : JsonDeserializer {

    @Throws(IOException::class)
    override fun <T> fromJson(json: String?, type: Type): T? =
        json?.let { moshi.adapter<T>(type).fromJson(it) }

    override fun <T> toJson(value: T, classOfT: Class<T>): String = moshi.adapter(classOfT).toJson(value)
}
