/*
 * Converts NetworkPrice to and from a JSON object with the numeric keys now and was. Both are read
 * and written through one Moshi adapter for boxed Float. Absent keys stay null and unknown keys
 * are skipped, so {"now":10,"extra":"x"} yields now 10.0 and was null.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkPriceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("now", "was")

    /**
     * javaObjectType picks java.lang.Float rather than the primitive float, which matches the
     * nullable Float? fields.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "now")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("NetworkPrice").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkPrice {
        var now: Float? = null
        var was: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON number such as 19.99 is narrowed to Float, so it is stored as the nearest
                // single-precision value.
                0 -> now = floatAdapter.fromJson(reader)
                1 -> was = floatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkPrice(
                now = now,
                was = was
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("now")
        floatAdapter.toJson(writer, value.now)
        writer.name("was")
        floatAdapter.toJson(writer, value.was)
        writer.endObject()
    }
}
