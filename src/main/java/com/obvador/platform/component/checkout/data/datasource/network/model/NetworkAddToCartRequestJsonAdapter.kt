/*
 * Converts NetworkAddToCartRequest to and from JSON with Moshi, using one field adapter per
 * property, each looked up once from the given Moshi instance. fromJson reads keys in any order
 * into local nullable holders and then builds the request, throwing if variantId or quantity was
 * null or never seen. toJson writes the three names in a fixed order.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class NetworkAddToCartRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAddToCartRequest>() {
    /**
     * The position of each name sets the index that selectName returns (0 variantId, 1 quantity, 2
     * customData), so reordering these names changes which branch below handles each key.
     */
    private val options: Options = Options.of("variantId", "quantity", "customData")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java, emptySet(),
            "variantId"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaPrimitiveType!!, emptySet(),
            "quantity"
        )

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter<Map<String, Any>?>(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java, Any::class.java
            ), emptySet(),
            "customData"
        )

    override fun fromJson(reader: JsonReader): NetworkAddToCartRequest {
        var variantId: String? = null
        // A nullable holder lets the final check tell a missing quantity apart from a quantity of
        // 0.
        var quantity: Int? = null
        var customData: Map<String, Any>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> variantId = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "variantId", "variantId", reader
                    )

                1 -> quantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "quantity", "quantity", reader
                    )

                // There is no null check here, so an explicit JSON null and an absent key both
                // leave customData null.
                2 -> customData = nullableMapOfStringAnyAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are required: skipName consumes the unknown key and skipValue
                    // consumes its whole value, nested content included, so the next loop pass
                    // starts on a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins, because each branch overwrites its
        // holder.
        return NetworkAddToCartRequest(
            variantId = variantId ?: throw Util.missingProperty("variantId", "variantId", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAddToCartRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("variantId")
        nullableStringAdapter.toJson(writer, value_.variantId)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("customData")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.customData)
        writer.endObject()
    }

    /**
     * 45 is only the builder's starting capacity, and the text can grow beyond it.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NetworkAddToCartRequest").append(')')
    }
}
