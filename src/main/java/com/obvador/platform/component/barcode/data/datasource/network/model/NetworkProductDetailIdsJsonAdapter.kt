/*
 * Reads and writes NetworkProductDetailIds with Moshi. The options table lists the four JSON keys
 * in a fixed order, and the indices handled in fromJson must match that order. One nullable String
 * adapter serves id, productId and name, and a Map<String, Any> adapter handles customData.
 */
package com.obvador.platform.component.barcode.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("RedundantExplicitType")
class NetworkProductDetailIdsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkProductDetailIds>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "productId", "name", "customData",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "listingId"
    )
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet(),
            "customData"
        )

    /**
     * Every field starts null, so any key missing from the JSON leaves that property null, and a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): NetworkProductDetailIds {
        var listingId: String? = null
        var productId: String? = null
        var name: String? = null
        var customData: Map<String, Any>? = null

        return reader.run {
            beginObject()
            while (hasNext()) {
                // Index 0 is the key id, which is stored into listingId. For example,
                // {"id":"L1","productId":"P9","extra":1} gives listingId L1 and productId P9,
                // leaves name and customData null, and skips extra in the -1 branch.
                when (selectName(options)) {
                    0 -> listingId = nullableStringAdapter.fromJson(this)
                    1 -> productId = nullableStringAdapter.fromJson(this)
                    2 -> name = nullableStringAdapter.fromJson(this)
                    3 -> customData = nullableMapOfStringAnyAdapter.fromJson(this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            NetworkProductDetailIds(
                listingId = listingId,
                productId = productId,
                name = name,
                customData = customData
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkProductDetailIds?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.run {
            beginObject()
            // Writing mirrors reading: listingId goes out under id, so a written listing reads
            // back to the same fields; all four keys are written even when their values are null.
            name("id")
            nullableStringAdapter.toJson(this, value_.listingId)
            name("productId")
            nullableStringAdapter.toJson(this, value_.productId)
            name("name")
            nullableStringAdapter.toJson(this, value_.name)
            name("customData")
            nullableMapOfStringAnyAdapter.toJson(this, value_.customData)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkProductDetailIds)"
}
