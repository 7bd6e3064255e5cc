/*
 * Converts NetworkCreateProfileRequest to and from JSON, where credentials and profile are
 * required and customData is optional. fromJson collects values into nullable locals while
 * scanning the keys and checks the two required ones only after the closing brace, so key order
 * does not matter. There are two separate failures. A required key whose value decodes to null
 * throws at once, and a required key that never appears throws when the object is built. toJson
 * writes all three keys in table order.
 */
package com.obvador.platform.component.account.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] generated for [NetworkCreateProfileRequest] using moshi.
 */
@Suppress("DEPRECATION")
internal class NetworkCreateProfileRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCreateProfileRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "credentials",
        "profile",
        "customData"
    )

    private val credentialsAdapter: JsonAdapter<NetworkCredentials> = moshi.adapter(
        NetworkCredentials::class.java,
        emptySet(),
        "credentials"
    )

    private val profileAdapter: JsonAdapter<NetworkProfile> = moshi.adapter(
        NetworkProfile::class.java,
        emptySet(),
        "profile"
    )

    private val mapAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
        emptySet(),
        "customData"
    )

    override fun fromJson(reader: JsonReader): NetworkCreateProfileRequest {
        reader.beginObject()
        var credentials: NetworkCredentials? = null
        var profile: NetworkProfile? = null
        var customData: Map<String, Any>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Throws with the reader's current path as soon as the value decodes to null, for
                // example "credentials": null, instead of waiting until the end of the object.
                0 -> credentials = credentialsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("credentials", "credentials", reader)
                1 -> profile = profileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profile", "profile", reader)
                // customData may be null or absent, and no check is made on it.
                2 -> customData = mapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkCreateProfileRequest(
            credentials = credentials ?: throw Util.missingProperty("credentials", "credentials", reader),
            profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCreateProfileRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credentials")
        // credentials and profile are non-null here, so no null check is needed before delegating.
        credentialsAdapter.toJson(writer, value_.credentials)
        writer.name("profile")
        profileAdapter.toJson(writer, value_.profile)
        writer.name("customData")
        mapAdapter.toJson(writer, value_.customData)
        writer.endObject()
    }

    override fun toString(): String = (
        buildString(49) {
            append("GeneratedJsonAdapter(").append("NetworkCreateProfileRequest").append(')')
        }
        )
}
