/*
 * Converts cart-line JSON objects to and from NetworkCartItem for Moshi. The constructor asks
 * Moshi once for an adapter per property type and keeps each in a field, so all string properties
 * share one adapter and price and total share another. fromJson reads the object key by key,
 * matches each name against a fixed options table, and sends the value to the matching adapter. It
 * builds the item in one constructor call at the end, and toJson writes the same fifteen keys back
 * in table order.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Generated JSON adapter for the [NetworkCartItem] model to integrate it with Moshi.
 */
public class NetworkCartItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkCartItem>() {
    /**
     * Name table for selectName, where each name's position is its branch number in fromJson's
     * when, so reordering or inserting a name means renumbering those branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "brand", "color", "id", "isInStock", "productId",
            "listingId", "title", "thumbnailUrl", "quantity",
            "variantId", "variantName", "price", "total",
            "promotions", "customData",
        )

    /**
     * One String adapter serves all nine string properties; the last argument only labels the
     * error if Moshi cannot find an adapter.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "brand")

    /**
     * javaObjectType requests the boxed java.lang.Boolean rather than the primitive, matching the
     * nullable Boolean property; quantity below uses a boxed Integer for the same reason.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInStock")

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

    /**
     * Shared by both price and total, which have the same NetworkCartPrice shape.
     */
    private val priceAdapter: JsonAdapter<NetworkCartPrice?> =
        moshi.adapter(NetworkCartPrice::class.java, emptySet(), "price")

    private val promotionsAdapter: JsonAdapter<List<NetworkPromotion>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NetworkPromotion::class.java),
            emptySet(),
            "promotions",
        )

    /**
     * Values typed Any go through Moshi's untyped adapter, so nested objects arrive as maps,
     * arrays as lists and JSON numbers as Double.
     */
    private val customDataAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "customData",
        )

    override fun fromJson(reader: JsonReader): NetworkCartItem {
        // Each local starts null, so a key that never appears leaves its property null, and a key
        // repeated in the object overwrites the earlier value, so the last one wins.
        var brand: String? = null
        var color: String? = null
        var id: String? = null
        var isInStock: Boolean? = null
        var productId: String? = null
        var listingId: String? = null
        var title: String? = null
        var thumbnailUrl: String? = null
        var quantity: Int? = null
        var variantId: String? = null
        var variantName: String? = null
        var price: NetworkCartPrice? = null
        var total: NetworkCartPrice? = null
        var promotions: List<NetworkPromotion>? = null
        var customData: Map<String, Any?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> brand = stringAdapter.fromJson(reader)
                1 -> color = stringAdapter.fromJson(reader)
                2 -> id = stringAdapter.fromJson(reader)
                3 -> isInStock = booleanAdapter.fromJson(reader)
                4 -> productId = stringAdapter.fromJson(reader)
                5 -> listingId = stringAdapter.fromJson(reader)
                6 -> title = stringAdapter.fromJson(reader)
                7 -> thumbnailUrl = stringAdapter.fromJson(reader)
                8 -> quantity = intAdapter.fromJson(reader)
                9 -> variantId = stringAdapter.fromJson(reader)
                10 -> variantName = stringAdapter.fromJson(reader)
                11 -> price = priceAdapter.fromJson(reader)
                12 -> total = priceAdapter.fromJson(reader)
                13 -> promotions = promotionsAdapter.fromJson(reader)
                14 -> customData = customDataAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped explicitly
                    // before its value; unknown keys are thus ignored rather than failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only after endObject has closed the object, so a malformed or truncated object
        // throws before any NetworkCartItem exists.
        return NetworkCartItem(
            brand = brand,
            color = color,
            id = id,
            isInStock = isInStock,
            productId = productId,
            listingId = listingId,
            title = title,
            thumbnailUrl = thumbnailUrl,
            quantity = quantity,
            variantId = variantId,
            variantName = variantName,
            price = price,
            total = total,
            promotions = promotions,
            customData = customData,
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkCartItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in options order whatever its value; whether null properties appear
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("isInStock")
        booleanAdapter.toJson(writer, value.isInStock)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("listingId")
        stringAdapter.toJson(writer, value.listingId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("variantId")
        stringAdapter.toJson(writer, value.variantId)
        writer.name("variantName")
        stringAdapter.toJson(writer, value.variantName)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("total")
        priceAdapter.toJson(writer, value.total)
        writer.name("promotions")
        promotionsAdapter.toJson(writer, value.promotions)
        writer.name("customData")
        customDataAdapter.toJson(writer, value.customData)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for
     * NetworkCartItem and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("NetworkCartItem").append(')')
    }
}
