/*
 * Converts NetworkStock to and from a JSON object with two optional booleans and two optional
 * integers. Reading stores each recognised name into a local, skips any unknown name with its
 * value, then builds the stock in one constructor call, so missing fields become null. Writing
 * emits all four names in a fixed order. Its two value adapters are resolved once when the adapter
 * is created.
 */
package com.obvador.app.platform.data.network.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkStockJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStock>() {

    /**
     * Order matters: indices 0 and 1 map to the boolean fields, and indices 2 and 3 map to the
     * integer fields in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("available", "lowOnStock",
        "maxOrderableQuantity", "quantity")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")

    /**
     * This one Int adapter reads and writes both maxOrderableQuantity and quantity.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxOrderableQuantity")

    /**
     * The capacity 34 equals the result length: 21 for the prefix, 12 for the class name, 1 for
     * the bracket.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("NetworkStock").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkStock {
        reader.beginObject()
        var available: Boolean? = null
        var lowOnStock: Boolean? = null
        var maxOrderableQuantity: Int? = null
        var quantity: Int? = null
        // A repeated name overwrites the earlier value, so the last occurrence in the object wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> available = nullableBooleanAdapter.fromJson(reader)
                1 -> lowOnStock = nullableBooleanAdapter.fromJson(reader)
                2 -> maxOrderableQuantity = nullableIntAdapter.fromJson(reader)
                3 -> quantity = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is passed explicitly, so a name absent from the JSON yields null rather than
        // a constructor default.
        return NetworkStock(
            available = available,
            lowOnStock = lowOnStock,
            maxOrderableQuantity = maxOrderableQuantity,
            quantity = quantity
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkStock?) {
        // Null stock is rejected; use the nullSafe wrapper to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        nullableBooleanAdapter.toJson(writer, value.available)
        writer.name("lowOnStock")
        nullableBooleanAdapter.toJson(writer, value.lowOnStock)
        writer.name("maxOrderableQuantity")
        nullableIntAdapter.toJson(writer, value.maxOrderableQuantity)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }
}
