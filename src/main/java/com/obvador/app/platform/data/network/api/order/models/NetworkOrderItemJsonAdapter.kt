/*
 * Converts NetworkOrderItem to and from JSON with Moshi, sharing one nullable adapter per value
 * type (String, Int and Float) across the fourteen properties. fromJson reads each recognized key
 * into a local variable and sets a matching _set flag, and it skips unknown keys. It then builds
 * the item with its no-argument constructor and assigns only the properties whose keys appeared.
 * Absent keys therefore keep whatever value the class gives them, while an explicit JSON null
 * overwrites that value with null. toJson writes all fourteen properties in the same order as the
 * options table.
 */
package com.obvador.app.platform.data.network.api.order.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class NetworkOrderItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkOrderItem>() {
    /**
     * selectName returns a key's position in this list, so this order fixes the numbers used in
     * the fromJson branches. Adding a key means adding it here and adding a branch with the next
     * index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("colorGroupId", "eanCode",
            "externalID", "id", "mpnCode", "note", "price", "productID", "productSizeID",
            "productTitle", "quantity", "size", "sku", "vatAmount")

    /**
     * Moshi uses the name passed here when it reports errors; the adapter itself serves every
     * String field, not only colorGroupId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "colorGroupId")

    /**
     * The boxed Int type lets a JSON null read as null; this adapter is shared by id, productID,
     * productSizeID and quantity.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * The boxed Float is shared by price and vatAmount; because JSON numbers are read as Float,
     * very large or very precise values lose precision.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "price")

    /**
     * The capacity of 38 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("NetworkOrderItem").append(')') }

    override fun fromJson(reader: JsonReader): NetworkOrderItem {
        var colorGroupId: String? = null
        var eanCode: String? = null
        var externalID: String? = null
        var id: Int? = null
        var mpnCode: String? = null
        var note: String? = null
        var price: Float? = null
        var productID: Int? = null
        var productSizeID: Int? = null
        var productTitle: String? = null
        var quantity: Int? = null
        var size: String? = null
        var sku: String? = null
        var vatAmount: Float? = null
        // The flags tell an absent key apart from a key that is present with a null value, since
        // both cases leave the local variable null.
        var colorGroupId_set = 0
        var eanCode_set = 0
        var externalID_set = 0
        var id_set = 0
        var mpnCode_set = 0
        var note_set = 0
        var price_set = 0
        var productID_set = 0
        var productSizeID_set = 0
        var productTitle_set = 0
        var quantity_set = 0
        var size_set = 0
        var sku_set = 0
        var vatAmount_set = 0
        reader.beginObject()
        // Loops until the object's keys run out; a key that is repeated in the input is read
        // again, and its last value wins.
        while (reader.hasNext()) {
            // For example, {"id":5,"note":null} takes branch 3 and then branch 5. This sets id to
            // 5 and note to null with both flags at 1, while the other twelve flags stay 0.
            when (reader.selectName(options)) {
                0 -> {
                    colorGroupId = nullableStringAdapter.fromJson(reader)
                    // 1 or 0 is simply 1; the flag only needs to be non-zero.
                    colorGroupId_set = 1 or 0
                }
                1 -> {
                    eanCode = nullableStringAdapter.fromJson(reader)
                    eanCode_set = 1 or 0
                }
                2 -> {
                    externalID = nullableStringAdapter.fromJson(reader)
                    externalID_set = 1 or 0
                }
                3 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    id_set = 1 or 0
                }
                4 -> {
                    mpnCode = nullableStringAdapter.fromJson(reader)
                    mpnCode_set = 1 or 0
                }
                5 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    note_set = 1 or 0
                }
                6 -> {
                    price = nullableFloatAdapter.fromJson(reader)
                    price_set = 1 or 0
                }
                7 -> {
                    productID = nullableIntAdapter.fromJson(reader)
                    productID_set = 1 or 0
                }
                8 -> {
                    productSizeID = nullableIntAdapter.fromJson(reader)
                    productSizeID_set = 1 or 0
                }
                9 -> {
                    productTitle = nullableStringAdapter.fromJson(reader)
                    productTitle_set = 1 or 0
                }
                10 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    quantity_set = 1 or 0
                }
                11 -> {
                    size = nullableStringAdapter.fromJson(reader)
                    size_set = 1 or 0
                }
                12 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    sku_set = 1 or 0
                }
                13 -> {
                    vatAmount = nullableFloatAdapter.fromJson(reader)
                    vatAmount_set = 1 or 0
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only flagged properties are assigned, so in the example above the item keeps its own
        // initial values for the twelve absent keys.
        return NetworkOrderItem().also {
            if (colorGroupId_set != 0) {
                it.colorGroupId = colorGroupId
            }
            if (eanCode_set != 0) {
                it.eanCode = eanCode
            }
            if (externalID_set != 0) {
                it.externalID = externalID
            }
            if (id_set != 0) {
                it.id = id
            }
            if (mpnCode_set != 0) {
                it.mpnCode = mpnCode
            }
            if (note_set != 0) {
                it.note = note
            }
            if (price_set != 0) {
                it.price = price
            }
            if (productID_set != 0) {
                it.productID = productID
            }
            if (productSizeID_set != 0) {
                it.productSizeID = productSizeID
            }
            if (productTitle_set != 0) {
                it.productTitle = productTitle
            }
            if (quantity_set != 0) {
                it.quantity = quantity
            }
            if (size_set != 0) {
                it.size = size
            }
            if (sku_set != 0) {
                it.sku = sku
            }
            if (vatAmount_set != 0) {
                it.vatAmount = vatAmount
            }
        }
    }

    /**
     * Every property is written, including nulls; whether a null appears in the output depends on
     * the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: NetworkOrderItem?) {
        // A null item is rejected here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("colorGroupId")
        nullableStringAdapter.toJson(writer, value.colorGroupId)
        writer.name("eanCode")
        nullableStringAdapter.toJson(writer, value.eanCode)
        writer.name("externalID")
        nullableStringAdapter.toJson(writer, value.externalID)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("mpnCode")
        nullableStringAdapter.toJson(writer, value.mpnCode)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value.note)
        writer.name("price")
        nullableFloatAdapter.toJson(writer, value.price)
        writer.name("productID")
        nullableIntAdapter.toJson(writer, value.productID)
        writer.name("productSizeID")
        nullableIntAdapter.toJson(writer, value.productSizeID)
        writer.name("productTitle")
        nullableStringAdapter.toJson(writer, value.productTitle)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value.size)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value.sku)
        writer.name("vatAmount")
        nullableFloatAdapter.toJson(writer, value.vatAmount)
        writer.endObject()
    }
}
