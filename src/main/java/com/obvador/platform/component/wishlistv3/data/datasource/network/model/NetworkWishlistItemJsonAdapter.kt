/*
 * Converts a wishlist item between JSON and NetworkWishlistItem by handing each of its seven
 * fields to an adapter taken from the supplied Moshi once, at construction. Reading walks the
 * object's keys in whatever order they arrive and matches each against a fixed name table. It
 * fills locals that start as null, so an absent key leaves its field null. Writing emits all seven
 * keys in one fixed order, using the same per-field adapters.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkFormList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkWishlistItemJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkWishlistItem>() {
    /**
     * Positions here are the indices selectName returns, so the when branches in fromJson depend
     * on this order; inserting or reordering a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "meta", "details", "promotion", "forms", "variants",
        "customData"
    )

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val metaAdapter: JsonAdapter<NetworkWishlistMeta?> = moshi.adapter(NetworkWishlistMeta::class.java, emptySet(),
            "meta")

    private val detailsAdapter: JsonAdapter<NetworkDetail?> = moshi.adapter(NetworkDetail::class.java, emptySet(),
            "details")

    private val promotionAdapter: JsonAdapter<NetworkPromotion?> = moshi.adapter(NetworkPromotion::class.java, emptySet(),
            "promotion")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi decodes each array entry as
     * NetworkFormList rather than as a raw map.
     */
    private val formsAdapter: JsonAdapter<List<NetworkFormList>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkFormList::class.java), emptySet(), "forms")

    private val variantsAdapter: JsonAdapter<Map<String, NetworkWishlistVariant>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, NetworkWishlistVariant::class.java), emptySet(), "variants")

    /**
     * With Any as the value type, Moshi decodes values into plain maps, lists, strings, doubles,
     * booleans or null, so numbers arrive as Double.
     */
    private val customDataAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "customData")

    override fun fromJson(reader: JsonReader): NetworkWishlistItem {
        var id: String? = null
        var meta: NetworkWishlistMeta? = null
        var details: NetworkDetail? = null
        var promotion: NetworkPromotion? = null
        var forms: List<NetworkFormList>? = null
        var variants: Map<String, NetworkWishlistVariant>? = null
        var customData: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is assigned twice, so its last occurrence wins.
            when (reader.selectName(this.options)) {
                0 -> id = this.idAdapter.fromJson(reader)

                1 -> meta = this.metaAdapter.fromJson(reader)

                2 -> details = this.detailsAdapter.fromJson(reader)

                3 -> promotion = this.promotionAdapter.fromJson(reader)

                4 -> forms = this.formsAdapter.fromJson(reader)

                5 -> variants = this.variantsAdapter.fromJson(reader)

                6 -> customData = this.customDataAdapter.fromJson(reader)

                -1 -> {
                    // selectName returns -1 for a key outside the table without consuming it, so
                    // both the name and its value must be skipped to leave the reader at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required: an empty object still yields an item with every property null.
        return NetworkWishlistItem(
            id = id,
            meta = meta,
            details = details,
            promotion = promotion,
            forms = forms,
            variants = variants,
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, item: NetworkWishlistItem?) {
        if (item == null) {
            // A null item is rejected; callers needing null output must wrap this adapter with
            // nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, item.id)
        writer.name("meta")
        this.metaAdapter.toJson(writer, item.meta)
        writer.name("details")
        this.detailsAdapter.toJson(writer, item.details)
        writer.name("promotion")
        this.promotionAdapter.toJson(writer, item.promotion)
        writer.name("forms")
        this.formsAdapter.toJson(writer, item.forms)
        writer.name("variants")
        this.variantsAdapter.toJson(writer, item.variants)
        writer.name("customData")
        this.customDataAdapter.toJson(writer, item.customData)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 is the 21-character prefix, the 19 characters of NetworkWishlistItem and the
        // closing parenthesis.
        val result = StringBuilder(41)
        result.append("GeneratedJsonAdapter(").append("NetworkWishlistItem").append(')')
        return result.toString()
    }
}
