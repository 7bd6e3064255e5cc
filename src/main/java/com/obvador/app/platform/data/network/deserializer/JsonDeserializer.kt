package com.obvador.app.platform.data.network.deserializer

import com.google.gson.JsonSyntaxException

import java.io.IOException
import java.lang.reflect.Type

/**
 * Converts JSON text to objects and back; fromJson may throw on malformed input.
 */
interface JsonDeserializer {

    @Throws(JsonSyntaxException::class, IOException::class)
    fun <T> fromJson(json: String?, type: Type): T?

    fun <T> toJson(value: T, classOfT: Class<T>): String

    /** [fromJson] in the form its callers use, typed by the class. */
    fun <T> deserialize(json: String?, classOfT: Class<T>): T? = fromJson(json, classOfT)
}
