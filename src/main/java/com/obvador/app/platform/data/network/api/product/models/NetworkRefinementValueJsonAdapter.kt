/*
 * Converts JSON objects to and from NetworkRefinementValue, a pair of text keys, id and label,
 * read and written through one shared string adapter. Reading tracks which keys appeared and,
 * after the object closes, assigns only those onto a newly constructed value. A missing key
 * therefore keeps the no-argument constructor's default, while an explicit null replaces it.
 */
package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkRefinementValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkRefinementValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "label")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * The capacity 44 is 21 prefix characters, 22 of the type name and one parenthesis.
     */
    override fun toString(): String = buildString (44) {
        append("GeneratedJsonAdapter(").append("NetworkRefinementValue").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkRefinementValue {
        var id: String? = null
        var label: String? = null
        var idSet = false
        var labelSet = false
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
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, nested parts included, leaves the reader at the
                    // next key. A repeated known key keeps its last value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = NetworkRefinementValue()
        if (idSet) {
            result.id = id
        }
        if (labelSet) {
            result.label = label
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: NetworkRefinementValue?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
