/*
 * Reads and writes NetworkDynamicYieldPurchaseRequest as a JSON object with the keys value,
 * uniqueTransactionId and cart. All three are required: a JSON null that a field adapter returns
 * as null, or a key missing when the object closes, throws instead of building a partial request.
 * The cart goes through a List adapter that Moshi resolves for NetworkDynamicYieldCartItem
 * elements, so each line is read or written by whatever adapter Moshi holds for that type.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for the [NetworkDynamicYieldPurchaseRequest] model using Moshi.
 *
 * @param moshi [Moshi] instance to handle the JSON
 */
class NetworkDynamicYieldPurchaseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkDynamicYieldPurchaseRequest>() {

    /**
     * Index order matters: selectName's 0, 1 and 2 in fromJson map to value, uniqueTransactionId
     * and cart in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "value",
        "uniqueTransactionId",
        "cart",
    )

    private val valueAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(),
        "value",
    )

    private val uniqueTransactionIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uniqueTransactionId",
    )

    /**
     * The parameterized List type makes Moshi build a list adapter that hands each element to the
     * cart item adapter.
     */
    private val cartAdapter: JsonAdapter<List<NetworkDynamicYieldCartItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NetworkDynamicYieldCartItem::class.java),
        emptySet(),
        "cart",
    )

    @Suppress("Detekt.ComplexMethod")
    override fun fromJson(reader: JsonReader): NetworkDynamicYieldPurchaseRequest {
        // Locals start null so that, after the loop, null marks a key that never appeared; a later
        // duplicate key replaces the earlier value.
        var value: Float? = null
        var uniqueTransactionId: String? = null
        var cart: List<NetworkDynamicYieldCartItem>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__",
                    "value",
                    reader,
                )

                1 -> uniqueTransactionId = uniqueTransactionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uniqueTransactionId",
                    "uniqueTransactionId",
                    reader,
                )

                2 -> cart = cartAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cart",
                    "cart",
                    reader,
                )

                -1 -> {
                    // An unknown key (index -1) has its name and value consumed and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The object has already been closed by endObject, so a missing field is reported only
        // after the whole object has been read.
        return NetworkDynamicYieldPurchaseRequest(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            uniqueTransactionId = uniqueTransactionId ?: throw
            Util.missingProperty("uniqueTransactionId", "uniqueTransactionId", reader),
            cart = cart ?: throw Util.missingProperty("cart", "cart", reader),
        )
    }

    override fun toJson(writer: JsonWriter, request: NetworkDynamicYieldPurchaseRequest?) {
        // A null request is refused; nullable output needs nullSafe().
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, request.value)
        writer.name("uniqueTransactionId")
        uniqueTransactionIdAdapter.toJson(writer, request.uniqueTransactionId)
        writer.name("cart")
        cartAdapter.toJson(writer, request.cart)
        writer.endObject()
    }

    /**
     * Capacity 56 fits exactly: 21 for the prefix, 34 for the class name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("NetworkDynamicYieldPurchaseRequest").append(')')
    }
}
