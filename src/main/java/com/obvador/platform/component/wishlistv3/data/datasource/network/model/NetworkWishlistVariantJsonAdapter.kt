/*
 * Converts NetworkWishlistVariant to and from JSON with Moshi. Each of its nine fields is handled
 * by a nested adapter, which is fetched once from the Moshi instance when this adapter is built
 * and reused on every call. fromJson walks the object, matches each key against a fixed option
 * table and keeps each value in a nullable local variable. toJson writes all nine keys in a fixed
 * order. Any field absent from the input stays null in the built object.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import com.obvador.app.platform.data.network.api.models.NetworkStock
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkForm
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

/**
 * NetworkWishlistVariantJsonAdapter
 *
 * Moshi adapter to perform conversion of objects into json and viceversa.
 */
public class NetworkWishlistVariantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkWishlistVariant>() {

    /**
     * The positions 0 to 8 in this list are the indices that the when in fromJson matches on.
     * Reordering the list without changing the branches would put values into the wrong fields,
     * for example a name read into listingId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "listingId",
        "name",
        "forms",
        "images",
        "meta",
        "prices",
        "stock",
        "customData"
    )

    /**
     * This one String adapter is shared by id, listingId and name. The last argument is only the
     * field name passed to Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val formsAdapter: JsonAdapter<Map<String, NetworkForm>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, NetworkForm::class.java),
        emptySet(), "forms"
    )

    private val imagesAdapter: JsonAdapter<NetworkImages> = moshi.adapter(NetworkImages::class.java, emptySet(), "images")

    private val metaAdapter: JsonAdapter<NetworkVariantMeta> = moshi.adapter(NetworkVariantMeta::class.java, emptySet(), "meta")

    private val pricesAdapter: JsonAdapter<Map<String, NetworkPrice>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, NetworkPrice::class.java),
        emptySet(), "prices"
    )

    private val stockAdapter: JsonAdapter<NetworkStock> = moshi.adapter(NetworkStock::class.java, emptySet(), "stock")

    /**
     * Values in customData are read with Moshi's adapter for Any. They come back as generic JSON
     * types, such as maps, lists, strings, doubles and booleans, not as typed models.
     */
    private val customDataAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "customData"
    )

    @Suppress("TOO_LONG_FUNCTION")
    override fun fromJson(reader: JsonReader): NetworkWishlistVariant {
        var id: String? = null
        var listingId: String? = null
        var name: String? = null
        var forms: Map<String, NetworkForm>? = null
        var images: NetworkImages? = null
        var meta: NetworkVariantMeta? = null
        var prices: Map<String, NetworkPrice>? = null
        var stock: NetworkStock? = null
        var customData: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 when the key is not in
            // the table.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> listingId = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> forms = formsAdapter.fromJson(reader)
                4 -> images = imagesAdapter.fromJson(reader)
                5 -> meta = metaAdapter.fromJson(reader)
                6 -> prices = pricesAdapter.fromJson(reader)
                7 -> stock = stockAdapter.fromJson(reader)
                8 -> customData = customDataAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key's name and value must both be skipped so the reader lands on
                    // the next key. For example, an "extra": {...} entry is dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is checked for presence. If a key repeats in the input, the later value
        // overwrites the earlier one.
        return NetworkWishlistVariant(
            id = id,
            listingId = listingId,
            name = name,
            forms = forms,
            images = images,
            meta = meta,
            prices = prices,
            stock = stock,
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, networkWishlistVariant: NetworkWishlistVariant?) {
        val variant = networkWishlistVariant
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as the option table.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, variant.id)

        writer.name("listingId")
        stringAdapter.toJson(writer, variant.listingId)

        writer.name("name")
        stringAdapter.toJson(writer, variant.name)

        writer.name("forms")
        formsAdapter.toJson(writer, variant.forms)

        writer.name("images")
        imagesAdapter.toJson(writer, variant.images)

        writer.name("meta")
        metaAdapter.toJson(writer, variant.meta)

        writer.name("prices")
        pricesAdapter.toJson(writer, variant.prices)

        writer.name("stock")
        stockAdapter.toJson(writer, variant.stock)

        writer.name("customData")
        customDataAdapter.toJson(writer, variant.customData)

        writer.endObject()
    }

    override fun toString(): String {
        // The 44 is only the initial capacity of the StringBuilder. The text just names this
        // adapter.
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("NetworkWishlistVariant")
            append(')')
        }
    }
}
