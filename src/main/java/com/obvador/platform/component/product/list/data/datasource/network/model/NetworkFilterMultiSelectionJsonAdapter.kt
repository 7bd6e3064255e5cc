/*
 * Reads and writes the single-field NetworkFilterMultiSelection object. The values array goes to a
 * List<NetworkFilterValue> adapter built from a parameterized type. Any other key in the object is
 * skipped, and a missing values key yields null.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkFilterMultiSelectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkFilterMultiSelection>() {

    private val options: JsonReader.Options = JsonReader.Options.of("values")

    /**
     * The parameterized type carries the element type through to Moshi, which a plain List class
     * would lose to erasure.
     */
    private val valuesAdapter = moshi.adapter<List<NetworkFilterValue>>(
        Types.newParameterizedType(List::class.java, NetworkFilterValue::class.java),
        emptySet(),
        "values"
    )

    override fun fromJson(reader: JsonReader): NetworkFilterMultiSelection {
        reader.beginObject()
        var values: List<NetworkFilterValue>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> values = valuesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return NetworkFilterMultiSelection(values = values)
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkFilterMultiSelection?
    ) {
        // Null input fails immediately; wrap the adapter with nullSafe() to allow null output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.apply {
            beginObject()
            name("values")
            valuesAdapter.toJson(writer, value.values)
            endObject()
        }
    }

    /**
     * 49 is the exact length of the result: 21 for the prefix, 27 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("NetworkFilterMultiSelection").append(')')
    }
}
