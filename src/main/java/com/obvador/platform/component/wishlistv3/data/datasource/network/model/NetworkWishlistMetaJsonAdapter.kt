/*
 * Maps the wishlist meta block between JSON and NetworkWishlistMeta, using one string adapter
 * shared by the three string fields and a list adapter for links. fromJson accepts keys in any
 * order, skips unknown ones and leaves missing ones null. toJson always writes all four keys in
 * declaration order.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkWishlistMetaJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkWishlistMeta>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "clientId", "defaultVariantId", "links",
        "webUrl"
    )

    /**
     * One adapter serves clientId, defaultVariantId and webUrl, since all three are String with no
     * qualifiers; the clientId label does not restrict it to that field.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clientId")

    private val linksAdapter: JsonAdapter<List<NetworkLink>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkLink::class.java), emptySet(), "links")

    override fun fromJson(reader: JsonReader): NetworkWishlistMeta {
        var clientId: String? = null
        var defaultVariantId: String? = null
        var links: List<NetworkLink>? = null
        var webUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 3 follow the order of the names in options.
            when (reader.selectName(this.options)) {
                0 -> clientId = this.stringAdapter.fromJson(reader)

                1 -> defaultVariantId = this.stringAdapter.fromJson(reader)

                2 -> links = this.linksAdapter.fromJson(reader)

                3 -> webUrl = this.stringAdapter.fromJson(reader)

                -1 -> {
                    // selectName leaves an unknown name unread, so the name is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkWishlistMeta(
            clientId = clientId, defaultVariantId = defaultVariantId,
            links = links, webUrl = webUrl
        )
    }

    override fun toJson(writer: JsonWriter, meta: NetworkWishlistMeta?) {
        if (meta == null) {
            // Null meta throws; a nullSafe() wrapper is needed to write a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientId")
        this.stringAdapter.toJson(writer, meta.clientId)
        writer.name("defaultVariantId")
        this.stringAdapter.toJson(writer, meta.defaultVariantId)
        writer.name("links")
        this.linksAdapter.toJson(writer, meta.links)
        writer.name("webUrl")
        this.stringAdapter.toJson(writer, meta.webUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the 21-character prefix, plus 19 for NetworkWishlistMeta, plus the closing
        // parenthesis.
        val result = StringBuilder(41)
        result.append("GeneratedJsonAdapter(").append("NetworkWishlistMeta").append(')')
        return result.toString()
    }
}
