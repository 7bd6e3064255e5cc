/*
 * Converts a JSON object with "min" and "max" numbers to and from NetworkPriceRange, one key at a
 * time, using Moshi's streaming reader. A missing bound stays null and unknown keys are skipped,
 * so {"min": 5} yields min 5.0 and max null.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkPriceRangeJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPriceRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

    /**
     * The boxed Float type lets this adapter accept and return null, which matches the nullable
     * min and max. One adapter serves both keys.
     */
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "min")

    override fun fromJson(reader: JsonReader): NetworkPriceRange {
        var min: Float? = null
        var max: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unrecognized key returns -1. It needs both skipName and skipValue so that the
            // reader stays aligned on the next name/value pair.
            when (reader.selectName(options)) {
                0 -> min = floatAdapter.fromJson(reader)
                1 -> max = floatAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkPriceRange(
            min = min,
            max = max,
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkPriceRange?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        floatAdapter.toJson(writer, value.min)
        writer.name("max")
        floatAdapter.toJson(writer, value.max)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NetworkPriceRange").append(')')
    }
}
