/*
 * Reads and writes NetworkUserGeneratedContentItem as JSON, using delegate adapters taken from the
 * Moshi instance at construction. fromJson matches each key against a fixed name list and hands
 * the value to the string, source, string-list or map delegate. It drops unknown keys and builds
 * the item after the object closes. Unlike the report body adapter, it checks no field for null or
 * absence, so an empty object yields an item with every property null. toJson writes all nine keys
 * in one fixed order.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkUserGeneratedContentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkUserGeneratedContentItem>() {

    /**
     * The position of each name here is the index selectName returns, so branches 0 to 8 in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "source", "type", "caption", "media", "productIds", "tags", "albums", "customData")

    /**
     * One string delegate serves id, type, caption and media.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val sourceAdapter: JsonAdapter<NetworkUserGeneratedContentSource?> = moshi.adapter(
        NetworkUserGeneratedContentSource::class.java,
        emptySet(),
        "source"
    )

    /**
     * Shared by productIds, tags and albums. The parameterized List<String> type makes Moshi
     * decode each element as a String.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "productIds"
    )

    private val stringAnyMapAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "customData"
    )

    override fun fromJson(reader: JsonReader): NetworkUserGeneratedContentItem {
        reader.beginObject()

        var id: String? = null
        var source: NetworkUserGeneratedContentSource? = null
        var type: String? = null
        var caption: String? = null
        var media: String? = null
        var productIds: List<String>? = null
        var tags: List<String>? = null
        var albums: List<String>? = null
        var customData: Map<String, Any>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped whole, including any nested value, so extra keys
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key keeps the last value read, and a JSON null just leaves the field
                // null.
                0 -> id = stringAdapter.fromJson(reader)

                1 -> source = sourceAdapter.fromJson(reader)

                2 -> type = stringAdapter.fromJson(reader)

                3 -> caption = stringAdapter.fromJson(reader)

                4 -> media = stringAdapter.fromJson(reader)

                5 -> productIds = stringListAdapter.fromJson(reader)

                6 -> tags = stringListAdapter.fromJson(reader)

                7 -> albums = stringListAdapter.fromJson(reader)

                8 -> customData = stringAnyMapAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return NetworkUserGeneratedContentItem(
            id = id,
            source = source,
            type = type,
            caption = caption,
            media = media,
            productIds = productIds,
            tags = tags,
            albums = albums,
            customData = customData
        )
    }

    /**
     * Null properties go to the delegates unchanged. The item itself must not be null, so this
     * adapter has to be wrapped in nullSafe() for nullable use.
     */
    override fun toJson(writer: JsonWriter, value: NetworkUserGeneratedContentItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("source")
        sourceAdapter.toJson(writer, value.source)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("caption")
        stringAdapter.toJson(writer, value.caption)
        writer.name("media")
        stringAdapter.toJson(writer, value.media)
        writer.name("productIds")
        stringListAdapter.toJson(writer, value.productIds)
        writer.name("tags")
        stringListAdapter.toJson(writer, value.tags)
        writer.name("albums")
        stringListAdapter.toJson(writer, value.albums)
        writer.name("customData")
        stringAnyMapAdapter.toJson(writer, value.customData)
        writer.endObject()
    }

    /**
     * 53 is the exact length of the resulting label (21 + 31 + 1 characters), so the builder never
     * has to grow.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("NetworkUserGeneratedContentItem").append(')')
    }
}
