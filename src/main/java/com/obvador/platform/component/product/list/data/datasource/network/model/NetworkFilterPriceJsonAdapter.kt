/*
 * Reads and writes NetworkFilterPrice as a JSON object with min and max keys, and both keys go
 * through one shared integer adapter. Keys may arrive in any order, unknown keys are skipped, and
 * a key that never appears leaves its bound null.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkFilterPriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkFilterPrice>() {

    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

    /**
     * The boxed Integer type matches the nullable Int? fields; "min" is only a name passed to
     * Moshi, and the same adapter serves max as well.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "min")

    override fun fromJson(reader: JsonReader): NetworkFilterPrice {
        reader.beginObject()
        var min: Int? = null
        var max: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> min = intAdapter.fromJson(reader)
                // If a key repeats, the later value replaces the earlier one.
                1 -> max = intAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return NetworkFilterPrice(
            min = min,
            max = max
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkFilterPrice?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.apply {
            beginObject()
            name("min")
            intAdapter.toJson(writer, value.min)
            name("max")
            intAdapter.toJson(writer, value.max)
            endObject()
        }
    }

    /**
     * 40 is the exact length of the result: 21 for the prefix, 18 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NetworkFilterPrice").append(')')
    }
}
