/*
 * Reads and writes a wishlist page as JSON: the ids list, the products list, pagination and
 * free-form custom data, each through an adapter taken from the supplied Moshi at construction.
 * Each product entry is decoded by whatever adapter Moshi holds for NetworkWishlistItem. Keys may
 * arrive in any order; unknown ones are skipped and absent ones leave their field null.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import com.obvador.platform.pagination.model.NetworkPagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkWishlistJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkWishlist>() {

    /**
     * Index order here must match the when branches in fromJson: ids 0, products 1, pagination 2,
     * customData 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ids", "products", "pagination", "customData")

    private val idsAdapter: JsonAdapter<List<NetworkWishlistItemIds>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkWishlistItemIds::class.java), emptySet(), "ids")

    private val productsAdapter: JsonAdapter<List<NetworkWishlistItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkWishlistItem::class.java), emptySet(), "products")

    private val paginationAdapter: JsonAdapter<NetworkPagination?> = moshi.adapter(NetworkPagination::class.java, emptySet(), "pagination")

    private val customDataAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "customData")

    override fun fromJson(reader: JsonReader): NetworkWishlist {
        var ids: List<NetworkWishlistItemIds>? = null
        var products: List<NetworkWishlistItem>? = null
        var pagination: NetworkPagination? = null
        var customData: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> ids = this.idsAdapter.fromJson(reader)

                1 -> products = this.productsAdapter.fromJson(reader)

                2 -> pagination = this.paginationAdapter.fromJson(reader)

                3 -> customData = this.customDataAdapter.fromJson(reader)

                -1 -> {
                    // For an unlisted key selectName returns -1 and leaves the name unread, so
                    // skipName and skipValue together advance past the whole entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object still yields a NetworkWishlist, with all four properties null.
        return NetworkWishlist(
            ids = ids,
            products = products,
            pagination = pagination,
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, wishlist: NetworkWishlist?) {
        if (wishlist == null) {
            // Null input throws instead of writing a JSON null; wrap with nullSafe() for that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        this.idsAdapter.toJson(writer, wishlist.ids)
        writer.name("products")
        this.productsAdapter.toJson(writer, wishlist.products)
        writer.name("pagination")
        this.paginationAdapter.toJson(writer, wishlist.pagination)
        writer.name("customData")
        this.customDataAdapter.toJson(writer, wishlist.customData)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the 21-character prefix, the 15 characters of NetworkWishlist and the closing
        // parenthesis.
        val result = StringBuilder(37)
        result.append("GeneratedJsonAdapter(").append("NetworkWishlist").append(')')
        return result.toString()
    }
}
