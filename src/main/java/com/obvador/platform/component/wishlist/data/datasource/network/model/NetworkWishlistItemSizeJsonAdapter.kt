/*
 * Converts NetworkWishlistItemSize to and from a JSON object with Moshi, in the same pattern as
 * the item adapter. Four child adapters, fetched once per instance, handle the nine fields: one
 * Int adapter covers id, quantity and productID, and one String adapter covers size, sku and
 * title. fromJson matches keys by index, and toJson writes them in the same order.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkWishlistItemSizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkWishlistItemSize>() {

    /**
     * Index order must match the branches in fromJson. productID is index 3 and fills the
     * productID local, which becomes productId on the model.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "isLowOnStock", "quantity", "productID", "size", "sku", "price", "specialPrice", "title"
    )
    /**
     * The boxed Int class gives the adapter type Int?; it is reused for id, quantity and
     * productID.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLowOnStock")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "size")
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "price")

    override fun toString(): String = "GeneratedJsonAdapter(${
        "NetworkWishlistItemSize"
    })"

    /**
     * Keys that never appear leave their fields null, and repeated keys keep the last value. The
     * constructor call below lists price before size while the model declares size first; named
     * arguments make that order harmless.
     */
    override fun fromJson(reader: JsonReader): NetworkWishlistItemSize {
        reader.beginObject()
        var id: Int? = null
        var isLowOnStock: Boolean? = null
        var quantity: Int? = null
        var productID: Int? = null
        var size: String? = null
        var sku: String? = null
        var price: Float? = null
        var specialPrice: Float? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = integerAdapter.fromJson(reader)
                1 -> isLowOnStock = booleanAdapter.fromJson(reader)
                2 -> quantity = integerAdapter.fromJson(reader)
                3 -> productID = integerAdapter.fromJson(reader)
                4 -> size = stringAdapter.fromJson(reader)
                5 -> sku = stringAdapter.fromJson(reader)
                6 -> price = floatAdapter.fromJson(reader)
                7 -> specialPrice = floatAdapter.fromJson(reader)
                8 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkWishlistItemSize(
            id = id,
            isLowOnStock = isLowOnStock,
            quantity = quantity,
            productId = productID,
            price = price,
            specialPrice = specialPrice,
            size = size,
            sku = sku,
            title = title
        )
    }

    /**
     * Writes all nine keys in options order, with productId under the key productID. A null size
     * throws below, so nullable uses need nullSafe().
     */
    override fun toJson(writer: JsonWriter, size: NetworkWishlistItemSize?) {
        if (size == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, size.id)
        writer.name("isLowOnStock")
        booleanAdapter.toJson(writer, size.isLowOnStock)
        writer.name("quantity")
        integerAdapter.toJson(writer, size.quantity)
        writer.name("productID")
        integerAdapter.toJson(writer, size.productId)
        writer.name("size")
        stringAdapter.toJson(writer, size.size)
        writer.name("sku")
        stringAdapter.toJson(writer, size.sku)
        writer.name("price")
        floatAdapter.toJson(writer, size.price)
        writer.name("specialPrice")
        floatAdapter.toJson(writer, size.specialPrice)
        writer.name("title")
        stringAdapter.toJson(writer, size.title)
        writer.endObject()
    }
}
