/*
 * Converts a NetworkWebCheckoutOrderItem to and from a JSON object with Moshi. It uses four nested
 * adapters: one shared by the four string fields, one shared by the two prices, one for quantity
 * and one for customData. fromJson matches each key by its index in options, skips unknown keys
 * and leaves absent ones null. toJson writes all eight names in a fixed order.
 */
package com.obvador.platform.component.webcheckout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkWebCheckoutOrderItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkWebCheckoutOrderItem>() {

    /**
     * The index of each name is the branch number in fromJson: "price" is 4 and "quantity" is 6.
     * Change both together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("productId", "externalID", "productTitle", "sku", "price", "specialPrice", "quantity", "customData")

    /**
     * Shared by productId, externalID, productTitle and sku, despite the "productId" label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "productId")

    /**
     * javaObjectType asks for boxed Float, so a JSON null can come back as null; the value is held
     * as a Float, so prices keep only single precision.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "price")

    /**
     * Moshi's int handling rejects a JSON number that is not a whole number in range, such as 2.5,
     * instead of rounding it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "customData"
    )

    /**
     * Text for printing or logging only; 49 is the builder's starting capacity.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("NetworkWebCheckoutOrderItem").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkWebCheckoutOrderItem {
        var productId: String? = null
        var externalID: String? = null
        var productTitle: String? = null
        var sku: String? = null
        var price: Float? = null
        var specialPrice: Float? = null
        var quantity: Int? = null
        var customData: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Consuming the unknown key's name and value keeps the reader aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> productId = nullableStringAdapter.fromJson(reader)
                1 -> externalID = nullableStringAdapter.fromJson(reader)
                2 -> productTitle = nullableStringAdapter.fromJson(reader)
                3 -> sku = nullableStringAdapter.fromJson(reader)
                // price and specialPrice are read independently; either one, or both, may be null.
                4 -> price = nullableFloatAdapter.fromJson(reader)
                5 -> specialPrice = nullableFloatAdapter.fromJson(reader)
                6 -> quantity = nullableIntAdapter.fromJson(reader)
                7 -> customData = nullableMapOfStringAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No field is required, so absent keys give null; a key that appears twice keeps its last
        // value.
        return NetworkWebCheckoutOrderItem(
            productId = productId,
            externalID = externalID,
            productTitle = productTitle,
            sku = sku,
            price = price,
            specialPrice = specialPrice,
            quantity = quantity,
            customData = customData
        )
    }

    /**
     * A null item throws NullPointerException unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NetworkWebCheckoutOrderItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The order of the written names is fixed and follows options, not the order in which keys
        // were read.
        writer.beginObject()
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("externalID")
        nullableStringAdapter.toJson(writer, value_.externalID)
        writer.name("productTitle")
        nullableStringAdapter.toJson(writer, value_.productTitle)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("price")
        nullableFloatAdapter.toJson(writer, value_.price)
        writer.name("specialPrice")
        nullableFloatAdapter.toJson(writer, value_.specialPrice)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("customData")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.customData)
        writer.endObject()
    }
}
