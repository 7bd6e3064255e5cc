/*
 * Converts a whole cart JSON object to and from NetworkCart for Moshi, following the same pattern
 * as the cart-item adapter. The constructor resolves one adapter per property type. The cartItems
 * list adapter hands each element to the adapter Moshi finds for NetworkCartItem, so reading a
 * cart recurses into every line. fromJson collects seven optional keys into locals and builds the
 * cart once the object closes, and toJson writes those seven keys back in table order.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Generated JSON adapter for the [NetworkCart] model to integrate it with Moshi.
 */
public class NetworkCartJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkCart>() {
    /**
     * Index order here fixes the branch numbers 0 to 6 in fromJson, so keep both in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cartId", "cartItems", "total",
            "discount", "promotions", "vouchers", "customData",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cartId")

    /**
     * Moshi's collection adapter decodes each array element with the adapter it resolves for
     * NetworkCartItem.
     */
    private val cartItemsAdapter: JsonAdapter<List<NetworkCartItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkCartItem::class.java,
            ),
            emptySet(),
            "cartItems",
        )

    /**
     * Used for both total and discount.
     */
    private val priceAdapter: JsonAdapter<NetworkCartPrice?> =
        moshi.adapter(NetworkCartPrice::class.java, emptySet(), "total")

    private val promotionsAdapter: JsonAdapter<List<NetworkPromotion>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NetworkPromotion::class.java),
            emptySet(),
            "promotions",
        )

    /**
     * Each element is decoded by whatever adapter Moshi resolves for NetworkVoucher.
     */
    private val vouchersAdapter: JsonAdapter<List<NetworkVoucher>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NetworkVoucher::class.java),
            emptySet(),
            "vouchers",
        )

    /**
     * Untyped values decode as Moshi's generic maps, lists, strings, Doubles, booleans and nulls.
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

    override fun fromJson(reader: JsonReader): NetworkCart {
        // Locals start null, so a cart missing any key still builds with that property null, and a
        // repeated key keeps its last value.
        var cartId: String? = null
        var cartItems: List<NetworkCartItem>? = null
        var total: NetworkCartPrice? = null
        var discount: NetworkCartPrice? = null
        var promotions: List<NetworkPromotion>? = null
        var vouchers: List<NetworkVoucher>? = null
        var customData: Map<String, Any?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cartId = stringAdapter.fromJson(reader)
                1 -> cartItems = cartItemsAdapter.fromJson(reader)
                2 -> total = priceAdapter.fromJson(reader)
                3 -> discount = priceAdapter.fromJson(reader)
                4 -> promotions = promotionsAdapter.fromJson(reader)
                5 -> vouchers = vouchersAdapter.fromJson(reader)
                6 -> customData = customDataAdapter.fromJson(reader)
                -1 -> {
                    // The name is skipped first because selectName leaves an unmatched name
                    // unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return NetworkCart(
            cartId = cartId,
            cartItems = cartItems,
            total = total,
            discount = discount,
            promotions = promotions,
            vouchers = vouchers,
            customData = customData,
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkCart?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven keys are emitted in fixed order; null properties are dropped or written as
        // null according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cartId")
        stringAdapter.toJson(writer, value.cartId)
        writer.name("cartItems")
        cartItemsAdapter.toJson(writer, value.cartItems)
        writer.name("total")
        priceAdapter.toJson(writer, value.total)
        writer.name("discount")
        priceAdapter.toJson(writer, value.discount)
        writer.name("promotions")
        promotionsAdapter.toJson(writer, value.promotions)
        writer.name("vouchers")
        vouchersAdapter.toJson(writer, value.vouchers)
        writer.name("customData")
        customDataAdapter.toJson(writer, value.customData)
        writer.endObject()
    }

    /**
     * Capacity 33 equals the output length: 21 for the prefix, 11 for NetworkCart and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("NetworkCart").append(')')
    }
}
