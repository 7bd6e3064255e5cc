/*
 * Reads and writes NetworkFilterToggle as a two-key JSON object, and both values pass through one
 * String adapter. fromJson consumes the whole object between beginObject and endObject and skips
 * unknown keys, so the reader ends just past the closing brace. toJson always writes positive,
 * then negative.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkFilterToggleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkFilterToggle>() {

    private val options: JsonReader.Options = JsonReader.Options.of("positive", "negative")

    /**
     * The "positive" name passed here does not restrict the adapter; it also reads and writes
     * negative.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "positive")

    override fun fromJson(reader: JsonReader): NetworkFilterToggle {
        reader.beginObject()
        var positive: String? = null
        var negative: String? = null

        // A missing key leaves its value null, and a repeated key keeps only its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> positive = stringAdapter.fromJson(reader)
                1 -> negative = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return NetworkFilterToggle(
            positive = positive,
            negative = negative
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkFilterToggle?
    ) {
        // Null input fails with NullPointerException; nullable output needs the adapter wrapped
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.apply {
            beginObject()
            name("positive")
            stringAdapter.toJson(writer, value.positive)
            name("negative")
            stringAdapter.toJson(writer, value.negative)
            endObject()
        }
    }

    /**
     * 41 is the exact length of the result: 21 for the prefix, 19 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NetworkFilterToggle").append(')')
    }
}
