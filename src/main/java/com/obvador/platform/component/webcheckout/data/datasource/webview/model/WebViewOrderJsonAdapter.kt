/*
 * Maps WebViewOrder to and from a flat JSON object with seven keys. The constructor fetches three
 * adapters from Moshi, and each is shared by type: one for the two string keys, one for the four
 * amount keys and one for the untyped customData map. fromJson fills local variables as keys
 * arrive in any order, then builds the order once the object closes. toJson writes every key in
 * the fixed order of the table.
 */
package com.obvador.platform.component.webcheckout.data.datasource.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class WebViewOrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebViewOrder>() {
    /**
     * fromJson's branch numbers are these positions, from 0 for orderId through 6 for customData,
     * so keep both in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "orderId",
            "total",
            "subTotal",
            "delivery",
            "discount",
            "currency",
            "customData",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "orderId",
        )

    /**
     * javaObjectType requests the boxed java.lang.Float rather than the primitive float, matching
     * the nullable Float? properties.
     */
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "total",
        )

    private val customDataAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "customData",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"WebViewOrder"})"

    override fun fromJson(reader: JsonReader): WebViewOrder {
        // Missing keys stay null, so {"orderId":"A1","total":12.5} gives total 12.5f and leaves
        // subTotal, delivery, discount, currency and customData null.
        var orderId: String? = null
        var total: Float? = null
        var subTotal: Float? = null
        var delivery: Float? = null
        var discount: Float? = null
        var currency: String? = null
        var customData: Map<String, Any?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> orderId = stringAdapter.fromJson(reader)

                // total, subTotal, delivery and discount all read through the same float adapter,
                // and only the branch decides which variable gets the value.
                1 -> total = floatAdapter.fromJson(reader)

                2 -> subTotal = floatAdapter.fromJson(reader)

                3 -> delivery = floatAdapter.fromJson(reader)

                4 -> discount = floatAdapter.fromJson(reader)

                5 -> currency = stringAdapter.fromJson(reader)

                6 -> customData = customDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return WebViewOrder(
            orderId = orderId,
            total = total,
            subTotal = subTotal,
            delivery = delivery,
            discount = discount,
            currency = currency,
            customData = customData,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WebViewOrder?,
    ) {
        // A null order cannot be written directly, so callers that want null output must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("total")
        floatAdapter.toJson(writer, value.total)
        writer.name("subTotal")
        floatAdapter.toJson(writer, value.subTotal)
        writer.name("delivery")
        floatAdapter.toJson(writer, value.delivery)
        writer.name("discount")
        floatAdapter.toJson(writer, value.discount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("customData")
        customDataAdapter.toJson(writer, value.customData)
        writer.endObject()
    }
}
