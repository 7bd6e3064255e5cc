/*
 * Converts between JSON objects and NetworkPlaceOrderResponse with Moshi, and every one of its six
 * properties may be null. fromJson reads the object one key at a time. It matches each name
 * against options by position and hands the value to the delegate adapter for that type. Absent
 * keys stay null and unknown keys are skipped. The response is built only after endObject
 * succeeds. toJson writes the same six names in the same order. The delegate adapters are looked
 * up once, from the Moshi instance given to the constructor, and are reused on every call.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkPlaceOrderResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkPlaceOrderResponse>() {
    /**
     * The position of each name here is the branch number that fromJson switches on, so reordering
     * or inserting a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "subtotalPrice",
            "totalPrice",
            "deliveryCost",
            "tax",
            "customData",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * The boxed Float type lets a JSON null come back as null, and this single instance serves all
     * four price fields.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "subtotalPrice",
        )

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "customData",
        )

    /**
     * The capacity of 47 is the exact length of the result: a 21-character prefix, a 25-character
     * class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("NetworkPlaceOrderResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkPlaceOrderResponse {
        var id: String? = null
        var subtotalPrice: Float? = null
        var totalPrice: Float? = null
        var deliveryCost: Float? = null
        var tax: Float? = null
        var customData: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats in the input, its value is read again and the last one wins. A JSON
            // null leaves the property null, exactly as an absent key does.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> subtotalPrice = nullableFloatAdapter.fromJson(reader)
                2 -> totalPrice = nullableFloatAdapter.fromJson(reader)
                3 -> deliveryCost = nullableFloatAdapter.fromJson(reader)
                4 -> tax = nullableFloatAdapter.fromJson(reader)
                5 -> customData = nullableMapOfStringAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkPlaceOrderResponse(
            id = id,
            subtotalPrice = subtotalPrice,
            totalPrice = totalPrice,
            deliveryCost = deliveryCost,
            tax = tax,
            customData = customData,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NetworkPlaceOrderResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("subtotalPrice")
        nullableFloatAdapter.toJson(writer, value_.subtotalPrice)

        writer.name("totalPrice")
        nullableFloatAdapter.toJson(writer, value_.totalPrice)

        writer.name("deliveryCost")
        nullableFloatAdapter.toJson(writer, value_.deliveryCost)

        writer.name("tax")
        nullableFloatAdapter.toJson(writer, value_.tax)

        writer.name("customData")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.customData)

        writer.endObject()
    }
}
