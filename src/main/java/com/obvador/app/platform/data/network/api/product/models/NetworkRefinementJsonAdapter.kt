/*
 * Converts JSON objects to and from NetworkRefinement, whose id and label are text and whose
 * values key holds an array of NetworkRefinementValue. Reading records which keys were seen, then
 * builds a refinement with its no-argument constructor after the object closes and assigns only
 * those keys. Absent keys therefore keep the constructor's defaults, while explicit nulls
 * overwrite them. Writing emits all three keys in options order.
 */
package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkRefinementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkRefinement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "label",
            "values")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * The type is built as a List parameterized by NetworkRefinementValue, so Moshi supplies a
     * collection adapter that reads each array element with the adapter for that element type. A
     * JSON null gives a null list.
     */
    private val nullableListOfNetworkRefinementValueAdapter:
            JsonAdapter<List<NetworkRefinementValue>?> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, NetworkRefinementValue::class.java),
            emptySet(), "values")

    /**
     * The capacity 39 is 21 prefix characters, 17 of the type name and one parenthesis.
     */
    override fun toString(): String = buildString (39) {
        append("GeneratedJsonAdapter(").append("NetworkRefinement").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkRefinement {
        var id: String? = null
        var label: String? = null
        var values: List<NetworkRefinementValue>? = null
        var idSet = false
        var labelSet = false
        var valuesSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idSet = true
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    labelSet = true
                }
                2 -> {
                    values = nullableListOfNetworkRefinementValueAdapter.fromJson(reader)
                    valuesSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, nested arrays included, leaves the reader at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = NetworkRefinement()
        if (idSet) {
            result.id = id
        }
        if (labelSet) {
            result.label = label
        }
        if (valuesSet) {
            result.values = values
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: NetworkRefinement?) {
        // A null refinement is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("values")
        nullableListOfNetworkRefinementValueAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}
