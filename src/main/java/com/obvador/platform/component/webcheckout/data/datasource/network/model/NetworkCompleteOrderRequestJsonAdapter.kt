/*
 * Converts NetworkCompleteOrderRequest to and from a JSON object using Moshi. fromJson reads keys
 * in any order into nullable locals, matching each name by its index in options and skipping
 * unknown keys, then builds the object and throws if orderId or totalPrice ended up unset. toJson
 * writes all five keys in a fixed order. The field adapters are fetched from the Moshi instance
 * once, at construction.
 */
package com.obvador.platform.component.webcheckout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkCompleteOrderRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkCompleteOrderRequest>() {
    /**
     * The position of each name sets the index that selectName returns, and the when branches in
     * fromJson depend on it: orderId is 0 and totalPrice is 4, while a name not in the list gives
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId",
        "externalOrderId",
        "voucherAmount",
        "deliveryCost",
        "totalPrice")

    private val orderIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "orderId")

    private val externalOrderIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "externalOrderId")

    /**
     * The boxed Float type lets JSON null be read and written; this one adapter serves both
     * voucherAmount and deliveryCost because both fields are Float?.
     */
    private val voucherAmountAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
        emptySet(), "voucherAmount")

    private val totalPriceAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
        emptySet(), "totalPrice")

    override fun fromJson(reader: JsonReader): NetworkCompleteOrderRequest {
        // The locals start as null, so a required field that is still null after the loop means
        // its key never appeared.
        var orderId: Int? = null
        var externalOrderId: String? = null
        var voucherAmount: Float? = null
        var deliveryCost: Float? = null
        var totalPrice: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key given an explicit JSON null fails here with unexpectedNull, which
                // is reported apart from the missingProperty error raised after the loop.
                0 -> orderId = orderIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("orderId", "orderId", reader)
                1 -> externalOrderId = externalOrderIdAdapter.fromJson(reader)
                2 -> voucherAmount = voucherAmountAdapter.fromJson(reader)
                3 -> deliveryCost = voucherAmountAdapter.fromJson(reader)
                4 -> totalPrice = totalPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice",
                        "totalPrice", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name has already been skipped, so the value must be skipped too for the
                    // reader to land on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields absent from the JSON stay null; for example,
        // {"orderId":5,"totalPrice":9.5} yields null externalOrderId, voucherAmount and
        // deliveryCost.
        return NetworkCompleteOrderRequest(
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
            externalOrderId = externalOrderId,
            voucherAmount = voucherAmount,
            deliveryCost = deliveryCost,
            totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCompleteOrderRequest?) {
        // A null top-level value is rejected, so callers that need null handling must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        orderIdAdapter.toJson(writer, value_.orderId)
        writer.name("externalOrderId")
        externalOrderIdAdapter.toJson(writer, value_.externalOrderId)
        writer.name("voucherAmount")
        // Whether a null optional field appears in the output depends on the writer's
        // serializeNulls setting.
        voucherAmountAdapter.toJson(writer, value_.voucherAmount)
        writer.name("deliveryCost")
        voucherAmountAdapter.toJson(writer, value_.deliveryCost)
        writer.name("totalPrice")
        totalPriceAdapter.toJson(writer, value_.totalPrice)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("NetworkCompleteOrderRequest").append(')') }
}
