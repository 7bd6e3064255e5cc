/*
 * Converts NetworkAuthentication to and from a JSON object with three string keys and a free-form
 * "customData" map. fromJson accepts the keys in any order and routes each by its index in the
 * options table, either to one shared string adapter or to the map adapter. Any other key is
 * skipped. Every property is nullable, so a missing key gives null rather than an error. toJson
 * writes all four keys in table order.
 */
package com.obvador.platform.component.account.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] generated for [NetworkAuthentication] using moshi.
 */
@Suppress("DEPRECATION")
internal class NetworkAuthenticationJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAuthentication>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accessToken",
        "refreshToken",
        "externalUserId",
        "customData"
    )

    /**
     * The single string adapter is shared by accessToken, refreshToken and externalUserId.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "accessToken"
    )

    /**
     * Moshi's Object adapter reads the map values, so numbers come back as Double.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
        emptySet(),
        "customData"
    )

    override fun fromJson(reader: JsonReader): NetworkAuthentication {
        reader.beginObject()
        var accessToken: String? = null
        var refreshToken: String? = null
        var externalUserId: String? = null
        var customData: Map<String, Any>? = null
        // The loop runs until the closing brace, and a repeated key overwrites the earlier value,
        // so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader)
                1 -> refreshToken = stringAdapter.fromJson(reader)
                2 -> externalUserId = stringAdapter.fromJson(reader)
                3 -> customData = mapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is consumed first, then its entire value, so that the
                    // next hasNext and selectName start at a fresh key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAuthentication(
            accessToken = accessToken,
            refreshToken = refreshToken,
            externalUserId = externalUserId,
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAuthentication?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null token or id is still written, but with serializeNulls off Moshi omits both the
        // name and the value.
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("externalUserId")
        stringAdapter.toJson(writer, value_.externalUserId)
        writer.name("customData")
        mapAdapter.toJson(writer, value_.customData)
        writer.endObject()
    }

    override fun toString(): String = (
        buildString(43) {
            append("GeneratedJsonAdapter(").append("NetworkAuthentication").append(')')
        }
        )
}
