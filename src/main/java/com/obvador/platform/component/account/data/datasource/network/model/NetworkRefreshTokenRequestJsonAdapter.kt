/*
 * Reads and writes NetworkRefreshTokenRequest as a JSON object whose only key, refreshToken, is
 * required and must not be null. This adapter is internal, unlike the other adapters beside it, so
 * only code in the same module can construct it directly.
 */
package com.obvador.platform.component.account.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
        "DEPRECATION",
        "UNCHECKED_CAST",
        "RedundantVisibilityModifier",
)
internal class NetworkRefreshTokenRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NetworkRefreshTokenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "refreshToken")

    /**
     * A capacity of 48 covers the 21-character prefix, the 26-character class name and the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("NetworkRefreshTokenRequest").append(')') }

    public override fun fromJson(reader: JsonReader): NetworkRefreshTokenRequest {
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For the input {"refreshToken":null} this throws unexpectedNull. For an empty
                // object the loop ends with refreshToken still null, and missingProperty is thrown
                // below.
                0 -> refreshToken = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkRefreshTokenRequest(
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                    "refreshToken", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkRefreshTokenRequest?) {
        // A null request is rejected outright instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
