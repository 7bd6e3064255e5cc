/*
 * Reads and writes a listing's "now" and "was" price ranges as one JSON object with Moshi's
 * streaming API, handing each nested range to the adapter Moshi resolves for NetworkPriceRange.
 * Missing keys stay null, unknown keys are skipped, and writing always emits now before was.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkListingPriceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkListingPrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("now", "was")

    /**
     * The field name only labels lookup errors, so this one adapter serves both keys.
     */
    private val priceRangeAdapter: JsonAdapter<NetworkPriceRange> =
        moshi.adapter<NetworkPriceRange>(NetworkPriceRange::class.java, emptySet(), "now")

    override fun fromJson(reader: JsonReader): NetworkListingPrice {
        var now: NetworkPriceRange? = null
        var was: NetworkPriceRange? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "now" and 1 is "was", matching the options order. A repeated key
            // overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> now = priceRangeAdapter.fromJson(reader)
                1 -> was = priceRangeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkListingPrice(
            now = now,
            was = was,
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkListingPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("now")
        priceRangeAdapter.toJson(writer, value.now)
        writer.name("was")
        priceRangeAdapter.toJson(writer, value.was)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("NetworkListingPrice").append(')')
        }
}
