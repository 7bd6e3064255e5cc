/*
 * Maps a JSON object to NetworkProductListForm and back with Moshi's streaming API, matching keys
 * by index against a fixed options table. The three string fields share one String adapter, and
 * customData goes through a Map<String, Any> adapter; both are obtained from the Moshi instance at
 * construction. Reading leaves absent keys null and skips unknown ones. Writing emits all four
 * keys in declaration order.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkProductListFormJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkProductListForm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "swatch", "customData")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * Values typed Any come back in Moshi's generic forms: objects as maps, arrays as lists and
     * every number as Double, so 3 reads back as 3.0.
     */
    private val customDataAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter<Map<String, Any>?>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "customData",
        )

    override fun fromJson(reader: JsonReader): NetworkProductListForm {
        var id: String? = null
        var value: String? = null
        var swatch: String? = null
        var customData: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 3 follow the options order id, value, swatch, customData. Reordering
            // one without the other would assign values to the wrong fields.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
                2 -> swatch = stringAdapter.fromJson(reader)
                3 -> customData = customDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkProductListForm(
            id = id,
            value = value,
            swatch = swatch,
            customData = customData,
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkProductListForm?) {
        // Null is rejected rather than written as JSON null; wrap the adapter with nullSafe() to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("swatch")
        stringAdapter.toJson(writer, value.swatch)
        writer.name("customData")
        customDataAdapter.toJson(writer, value.customData)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 for the prefix, 22 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NetworkProductListForm").append(')')
    }
}
