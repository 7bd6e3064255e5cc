/*
 * Converts NetworkWebCheckoutOrder to and from a JSON object with the keys currency, items,
 * orderId, subtotal and customData. The constructor asks Moshi once for a delegate adapter per
 * field type, and fromJson and toJson both route each key through its delegate. Reading matches
 * keys against the options table by index and collects values into locals, then builds the order
 * at the end, so key order in the input does not matter and absent keys stay null. Writing emits
 * the five names in a fixed order.
 */
package com.obvador.platform.component.webcheckout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkWebCheckoutOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkWebCheckoutOrder>() {

    /**
     * selectName returns the position of a key in this list, so the indices 0 to 4 in fromJson
     * depend on this exact order; reordering or inserting a key means updating the when branches
     * too.
     */
    private val options = JsonReader.Options.of(
        "currency",
        "items",
        "orderId",
        "subtotal",
        "customData"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "currency"
    )

    private val nullableListOfNullableNetworkWebCheckoutOrderItemAdapter:
        JsonAdapter<List<NetworkWebCheckoutOrderItem>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NetworkWebCheckoutOrderItem::class.java
        ),
        emptySet(), "items"
    )

    /**
     * javaObjectType requests the boxed java.lang.Integer rather than primitive int, matching the
     * nullable Int? field; the Float adapter below does the same.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "orderId"
    )

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(), "subtotal"
    )

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        ),
        emptySet(), "customData"
    )

    override fun fromJson(reader: JsonReader): NetworkWebCheckoutOrder {
        var currency: String? = null
        var items: List<NetworkWebCheckoutOrderItem>? = null
        var orderId: Int? = null
        var subtotal: Float? = null
        var customData: Map<String, Any>? = null

        reader.beginObject()
        // A repeated key overwrites the earlier value because each branch just reassigns its
        // local; with two currency entries the second one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currency = stringAdapter.fromJson(reader)
                1 -> items = nullableListOfNullableNetworkWebCheckoutOrderItemAdapter
                        .fromJson(reader)
                2 -> orderId = nullableIntAdapter.fromJson(reader)
                3 -> subtotal = nullableFloatAdapter.fromJson(reader)
                4 -> customData = nullableMapOfStringAnyAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key both the name and its value must be consumed, otherwise
                    // the reader would still be on the value when the loop next calls selectName.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkWebCheckoutOrder(
            currency = currency,
            items = items,
            orderId = orderId,
            subtotal = subtotal,
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkWebCheckoutOrder?) {
        // A null order is rejected rather than written as JSON null; callers that need null output
        // must wrap the adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("items")
        nullableListOfNullableNetworkWebCheckoutOrderItemAdapter.toJson(writer, value.items)
        writer.name("orderId")
        nullableIntAdapter.toJson(writer, value.orderId)
        writer.name("subtotal")
        nullableFloatAdapter.toJson(writer, value.subtotal)
        writer.name("customData")
        nullableMapOfStringAnyAdapter.toJson(writer, value.customData)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "NetworkWebCheckoutOrder" + ")"
    }
}
