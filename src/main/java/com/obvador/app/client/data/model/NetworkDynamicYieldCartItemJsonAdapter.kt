/*
 * Reads and writes NetworkDynamicYieldCartItem as a JSON object with the keys productId, quantity
 * and itemPrice. The options table and the three field adapters are built once from the given
 * Moshi and reused on every call. fromJson collects fields in any key order into nullable locals
 * and builds the item only after the object closes; toJson writes all three keys in a fixed order.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for the [NetworkDynamicYieldCartItem] model using Moshi.
 *
 * @param moshi [Moshi] instance to handle the JSON
 */
class NetworkDynamicYieldCartItemJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkDynamicYieldCartItem>() {

    /**
     * The order here is the contract with fromJson: selectName returns the index in this list, so
     * 0, 1 and 2 must stay productId, quantity and itemPrice.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId",
        "quantity",
        "itemPrice",
    )

    private val productIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "productId",
    )

    private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "quantity",
    )

    private val itemPriceAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(),
        "itemPrice",
    )

    @Suppress("Detekt.ComplexMethod")
    override fun fromJson(reader: JsonReader): NetworkDynamicYieldCartItem {
        // A local still null after the loop means its key never appeared; a repeated key simply
        // overwrites the earlier value.
        var productId: String? = null
        var quantity: Int? = null
        var itemPrice: Float? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productId",
                    "productId",
                    reader,
                )

                1 -> quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "quantity",
                    "quantity",
                    reader,
                )

                2 -> itemPrice = itemPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "itemPrice",
                    "itemPrice",
                    reader,
                )

                -1 -> {
                    // An unknown key (selectName gives -1) has its name and value consumed, so
                    // extra fields are ignored rather than failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Any of the three keys absent from the object throws through Util.missingProperty; no
        // default is used.
        return NetworkDynamicYieldCartItem(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            itemPrice = itemPrice ?: throw Util.missingProperty("itemPrice", "itemPrice", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkDynamicYieldCartItem?) {
        // Null is refused here, so nullable output needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        productIdAdapter.toJson(writer, value_.productId)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value_.quantity)
        writer.name("itemPrice")
        itemPriceAdapter.toJson(writer, value_.itemPrice)
        writer.endObject()
    }

    /**
     * Capacity 49 is the exact length: 21 for the prefix, 27 for the class name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("NetworkDynamicYieldCartItem").append(')')
    }
}
