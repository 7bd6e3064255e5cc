/*
 * Converts between JSON objects and NetworkReview for Moshi. Reading walks the object's keys,
 * matches each against a fixed name list and hands its value to a Float or Int adapter fetched
 * once from the Moshi instance at construction. Writing emits both keys in a fixed order.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkReviewJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkReview>() {
    /**
     * The index of each name in this list is what selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "count")
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
        emptySet(), "rating")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "count")

    /**
     * Example: {"rating":4.5,"extra":1} gives rating 4.5 and count null, because the unknown key
     * is skipped and the missing one is never assigned; if a key repeats, the last value wins.
     */
    public override fun fromJson(reader: JsonReader): NetworkReview {
        var rating: Float? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rating = floatAdapter.fromJson(reader)
                1 -> count = intAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkReview(
                rating = rating,
                count = count
                )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkReview?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        floatAdapter.toJson(writer, value_.rating)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    /**
     * The capacity of 35 is exactly the length of the label built, so the builder never grows.
     */
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("NetworkReview").append(')')
        }
}
