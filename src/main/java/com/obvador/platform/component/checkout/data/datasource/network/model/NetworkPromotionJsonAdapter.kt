/*
 * Converts between JSON objects and NetworkPromotion with Moshi, and every property is optional.
 * fromJson scans the object and sends each known name, by its position in options, to a string or
 * map adapter. It skips all other keys and builds the result once endObject succeeds, leaving
 * absent keys null. toJson writes id, name, message and customData in that order. Both delegate
 * adapters are fetched once at construction and are then reused.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkPromotionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkPromotion>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "message",
            "customData",
        )

    /**
     * One instance handles id, name and message alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Map values are typed Any, so nested JSON comes back as maps, lists, strings, Doubles or
     * Booleans.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "customData",
        )

    /**
     * 38 is the exact length of the built string: 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NetworkPromotion").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkPromotion {
        var id: String? = null
        var name: String? = null
        var message: String? = null
        var customData: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options, not positions in the input. For example,
            // {"message":"x","id":"y"} hits branch 2 and then branch 0.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> customData = nullableMapOfStringAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkPromotion(
            id = id,
            name = name,
            message = message,
            customData = customData,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NetworkPromotion?,
    ) {
        // Passing null here throws. Wrap the adapter with nullSafe() to write a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("customData")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.customData)

        writer.endObject()
    }
}
