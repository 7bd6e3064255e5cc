/*
 * Converts NetworkCredentials to and from a JSON object with the keys username, password and
 * customData. It uses one String adapter from Moshi for both text fields and a Map<String, Any>
 * adapter for customData. Reading walks the object's names, keeps the last value seen for each
 * known key, skips any other key and then builds the object. Writing emits all three keys in a
 * fixed order.
 */
package com.obvador.platform.component.account.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
        "DEPRECATION",
        "UNCHECKED_CAST",
        "RedundantVisibilityModifier",
)
public class NetworkCredentialsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NetworkCredentials>() {
    /**
     * selectName returns the index of a matched name in this list, so this order must match the 0,
     * 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password",
            "customData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "username")

    private val mapAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "customData")

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("NetworkCredentials").append(')') }

    public override fun fromJson(reader: JsonReader): NetworkCredentials {
        var username: String? = null
        var password: String? = null
        var customData: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull at once, while an absent key is caught
                // only after the loop, by missingProperty.
                0 -> username = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("username", "username", reader)
                1 -> password = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("password", "password", reader)
                // A JSON null and an absent key both leave customData null, and neither is an
                // error.
                2 -> customData = mapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkCredentials(
                username = username ?: throw Util.missingProperty("username", "username",
                    reader),
                password = password ?: throw Util.missingProperty("password", "password",
                    reader),
                customData = customData,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkCredentials?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("customData")
        // Whether a null customData comes out as JSON null or its key is dropped depends on the
        // writer's serializeNulls setting.
        mapAdapter.toJson(writer, value_.customData)
        writer.endObject()
    }
}
