/*
 * Converts JSON objects to and from NetworkProductSize, covering ten keys: whole numbers, text,
 * decimals, a flag and a nested size-attributes object. Reading matches each key against options,
 * keeps each value in a local and passes all ten to the constructor once the object closes.
 * Writing emits the keys in the same order. Five value adapters are fetched from Moshi once at
 * construction, including whichever adapter that Moshi instance supplies for
 * NetworkProductSizeAttributes.
 */
package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkProductSizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkProductSize>() {
    /**
     * The order here defines the indices selectName returns: id is 0, price is 6, sizeAttributes
     * is 9. The when branches in fromJson must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "size",
            "sku",
            "quantity",
            "sortIndex",
            "ean",
            "price",
            "specialPrice",
            "isClearance",
            "sizeAttributes")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "size")

    /**
     * Boxed Float, shared by price and specialPrice. A JSON number is narrowed to single
     * precision, so decimals may not come back exactly.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "price")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isClearance")

    private val nullableNetworkProductSizeAttributesAdapter:
            JsonAdapter<NetworkProductSizeAttributes?> = moshi.adapter(NetworkProductSizeAttributes::class.java,
            emptySet(), "sizeAttributes")

    /**
     * The capacity 40 is 21 prefix characters, 18 of the type name and one parenthesis.
     */
    override fun toString(): String = buildString (40) {
        append("GeneratedJsonAdapter(").append("NetworkProductSize").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkProductSize {
        var id: Int? = null
        var size: String? = null
        var sku: String? = null
        var quantity: Int? = null
        var sortIndex: Int? = null
        var ean: String? = null
        var price: Float? = null
        var specialPrice: Float? = null
        var isClearance: Boolean? = null
        var sizeAttributes: NetworkProductSizeAttributes? = null
        // Unlike the picture adapter, this one keeps no seen-flags. Absent keys and explicit nulls
        // both become null arguments, and a repeated key keeps its last value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> size = nullableStringAdapter.fromJson(reader)
                2 -> sku = nullableStringAdapter.fromJson(reader)
                3 -> quantity = nullableIntAdapter.fromJson(reader)
                4 -> sortIndex = nullableIntAdapter.fromJson(reader)
                5 -> ean = nullableStringAdapter.fromJson(reader)
                6 -> price = nullableFloatAdapter.fromJson(reader)
                7 -> specialPrice = nullableFloatAdapter.fromJson(reader)
                8 -> isClearance = nullableBooleanAdapter.fromJson(reader)
                // A nested null yields a null sizeAttributes. A nested object is read entirely by
                // the delegate before the loop resumes.
                9 -> sizeAttributes =
                        nullableNetworkProductSizeAttributesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, nested parts included, leaves the reader at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkProductSize(
			id = id,
			size = size,
			sku = sku,
			quantity = quantity,
			sortIndex = sortIndex,
			ean = ean,
			price = price,
			specialPrice = specialPrice,
			isClearance = isClearance,
			sizeAttributes = sizeAttributes,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkProductSize?) {
        // A null size is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value_.size)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("sortIndex")
        nullableIntAdapter.toJson(writer, value_.sortIndex)
        writer.name("ean")
        nullableStringAdapter.toJson(writer, value_.ean)
        writer.name("price")
        nullableFloatAdapter.toJson(writer, value_.price)
        writer.name("specialPrice")
        nullableFloatAdapter.toJson(writer, value_.specialPrice)
        writer.name("isClearance")
        nullableBooleanAdapter.toJson(writer, value_.isClearance)
        writer.name("sizeAttributes")
        // The nested object is written through the same delegate that parses it in fromJson.
        nullableNetworkProductSizeAttributesAdapter.toJson(writer, value_.sizeAttributes)
        writer.endObject()
    }
}
