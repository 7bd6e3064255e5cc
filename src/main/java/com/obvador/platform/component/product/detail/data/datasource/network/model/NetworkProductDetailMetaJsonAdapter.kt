/*
 * Reads and writes NetworkProductDetailMeta as a JSON object with four keys. Three string
 * properties share one String adapter, and links uses a List adapter for NetworkLink, both taken
 * from Moshi once at construction. The options order sets the indices that the when branches in
 * fromJson depend on.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkProductDetailMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkProductDetailMeta>() {

    private val options: JsonReader.Options = JsonReader.Options.of("clientId", "defaultVariantId",
        "links", "webUrl")

    /**
     * This adapter serves clientId, defaultVariantId and webUrl, since all three are nullable
     * strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "clientId")

    private val nullableListOfNetworkLinkAdapter: JsonAdapter<List<NetworkLink>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NetworkLink::class.java),
        emptySet(), "links")

    /**
     * Missing keys leave their property null and a repeated key keeps its last value. An unknown
     * key gives -1, and both its name and its value are skipped because selectName consumes
     * neither.
     */
    override fun fromJson(reader: JsonReader): NetworkProductDetailMeta {
        var clientId: String? = null
        var defaultVariantId: String? = null
        var links: List<NetworkLink>? = null
        var webUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> clientId = nullableStringAdapter.fromJson(reader)
                1 -> defaultVariantId = nullableStringAdapter.fromJson(reader)
                2 -> links = nullableListOfNetworkLinkAdapter.fromJson(reader)
                3 -> webUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkProductDetailMeta(
            clientId = clientId,
            defaultVariantId = defaultVariantId,
            links = links,
            webUrl = webUrl,
        )
    }

    /**
     * Throws on a null value unless the adapter is wrapped with nullSafe, and writes all four
     * names in options order.
     */
    override fun toJson(writer: JsonWriter, value: NetworkProductDetailMeta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value.clientId)

        writer.name("defaultVariantId")
        nullableStringAdapter.toJson(writer, value.defaultVariantId)

        writer.name("links")
        nullableListOfNetworkLinkAdapter.toJson(writer, value.links)

        writer.name("webUrl")
        nullableStringAdapter.toJson(writer, value.webUrl)
        writer.endObject()
    }

    /**
     * 46 is the exact length built: 21 prefix characters, 24 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("NetworkProductDetailMeta").append(')')
    }
}
