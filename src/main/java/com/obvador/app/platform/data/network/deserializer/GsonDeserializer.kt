/*
 * Implements JsonDeserializer by handing both directions to the injected Gson, with parsing typed
 * by a reflective Type.
 */
package com.obvador.app.platform.data.network.deserializer

import com.google.gson.Gson

import java.lang.reflect.Type

internal class GsonDeserializer(private val gson: Gson) : JsonDeserializer {

    override fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson<T>(json, type)

    override fun <T> toJson(value: T, classOfT: Class<T>): String = gson.toJson(value)
}
