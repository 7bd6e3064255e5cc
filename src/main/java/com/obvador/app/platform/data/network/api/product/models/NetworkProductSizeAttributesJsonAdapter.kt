/*
 * Converts JSON objects to and from NetworkProductSizeAttributes, which has two text keys,
 * attributeId and optionId, both handled by one shared string adapter. Reading passes the
 * collected values straight to the constructor, and writing emits both keys in the same order.
 */
package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkProductSizeAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkProductSizeAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributeId",
            "optionId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "attributeId")

    /**
     * The capacity 50 is 21 characters of prefix, 28 of the type name and one parenthesis.
     */
    override fun toString(): String = buildString (50) {
        append("GeneratedJsonAdapter(").append("NetworkProductSizeAttributes").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkProductSizeAttributes {
        var attributeId: String? = null
        var optionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There are no seen-flags here, so a missing key and an explicit null both reach
                // the constructor as null. A repeated key keeps its last value.
                0 -> attributeId = nullableStringAdapter.fromJson(reader)
                1 -> optionId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkProductSizeAttributes(
			attributeId = attributeId,
			optionId = optionId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkProductSizeAttributes?) {
        // A null value is refused; it must be wrapped with nullSafe to be written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributeId")
        nullableStringAdapter.toJson(writer, value_.attributeId)
        writer.name("optionId")
        nullableStringAdapter.toJson(writer, value_.optionId)
        writer.endObject()
    }
}
