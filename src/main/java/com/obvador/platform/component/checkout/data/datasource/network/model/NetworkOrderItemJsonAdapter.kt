/*
 * Converts NetworkOrderItem to and from a JSON object with Moshi. The constructor resolves one
 * delegate adapter per value type, and both directions reuse them. fromJson matches each key
 * against the options table by index, keeps the value in a local and builds the item after
 * endObject. toJson writes all eight properties under fixed keys in declaration order.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkOrderItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkOrderItem>() {
    /**
     * A key's position here is its branch number in fromJson, so a new key must be appended
     * together with a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "sku", "name", "quantity",
        "isInStock", "cataloguePrice", "priceAfterCartDiscount", "customData")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "productId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "quantity")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isInStock")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "cataloguePrice")

    /**
     * Values read into Any come back as Moshi's default types, so a JSON number such as 3 arrives
     * as the Double 3.0.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "customData")

    /**
     * Capacity 38 is the exact length of the result: 21 characters of prefix, 16 of class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("NetworkOrderItem").append(')') }

    override fun fromJson(reader: JsonReader): NetworkOrderItem {
        var productId: String? = null
        var sku: String? = null
        var name: String? = null
        var quantity: Int? = null
        var isInStock: Boolean? = null
        var cataloguePrice: Float? = null
        var priceAfterCartDiscount: Float? = null
        var customData: Map<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the JSON leaves its local null, and a repeated key overwrites the
            // earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> productId = nullableStringAdapter.fromJson(reader)
                1 -> sku = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> quantity = nullableIntAdapter.fromJson(reader)
                4 -> isInStock = nullableBooleanAdapter.fromJson(reader)
                5 -> cataloguePrice = nullableFloatAdapter.fromJson(reader)
                6 -> priceAfterCartDiscount = nullableFloatAdapter.fromJson(reader)
                7 -> customData = nullableMapOfStringAnyAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so both the name and
                    // its value must be skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkOrderItem(
            productId = productId,
            sku = sku,
            name = name,
            quantity = quantity,
            isInStock = isInStock,
            cataloguePrice = cataloguePrice,
            priceAfterCartDiscount = priceAfterCartDiscount,
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkOrderItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("isInStock")
        nullableBooleanAdapter.toJson(writer, value_.isInStock)
        writer.name("cataloguePrice")
        nullableFloatAdapter.toJson(writer, value_.cataloguePrice)
        writer.name("priceAfterCartDiscount")
        nullableFloatAdapter.toJson(writer, value_.priceAfterCartDiscount)
        writer.name("customData")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.customData)
        writer.endObject()
    }
}
