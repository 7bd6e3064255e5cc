/*
 * Converts a story card between JSON and NetworkStoryCard in one streaming pass. Each recognised
 * key is routed by its position in options to a shared string, integer or product-list adapter,
 * and unknown keys are skipped. Writing emits the same eleven keys in the same order.
 */
package com.obvador.platform.component.stories.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Json adapter for [NetworkStoryCard]
 */
class NetworkStoryCardJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStoryCard>() {
    /**
     * Positions here must match the numeric branches in fromJson: inserting a key shifts every
     * later index, so adding one before duration would route duration into the type branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "identifier",
        "title",
        "imageUrl",
        "duration",
        "type",
        "actionLabel",
        "products",
        "videoUrl",
        "url",
        "categoryId",
        "navigationCategoryId"
    )

    /**
     * One string adapter serves all eight string fields; the name argument does not restrict which
     * key it reads, because the branches in fromJson choose the key.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * Boxed Integer adapter shared by duration and categoryId, so both can stay null when their
     * key is absent.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")

    private val productListAdapter: JsonAdapter<List<NetworkStoryCardProduct>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkStoryCardProduct::class.java),
            emptySet(), "products")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): NetworkStoryCard {
        reader.beginObject()
        // Every field starts null, so a key missing from the JSON leaves that property null in the
        // card.
        var identifier: String? = null
        var title: String? = null
        var imageUrl: String? = null
        var duration: Int? = null
        var type: String? = null
        var actionLabel: String? = null
        var products: List<NetworkStoryCardProduct>? = null
        var videoUrl: String? = null
        var url: String? = null
        var categoryId: Int? = null
        var navigationCategoryId: String? = null
        while (reader.hasNext()) {
            // A key appearing twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> imageUrl = stringAdapter.fromJson(reader)
                3 -> duration = integerAdapter.fromJson(reader)
                4 -> type = stringAdapter.fromJson(reader)
                5 -> actionLabel = stringAdapter.fromJson(reader)
                6 -> products = productListAdapter.fromJson(reader)
                7 -> videoUrl = stringAdapter.fromJson(reader)
                8 -> url = stringAdapter.fromJson(reader)
                9 -> categoryId = integerAdapter.fromJson(reader)
                10 -> navigationCategoryId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // an unrecognised key never desynchronises the reader.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkStoryCard(
            identifier = identifier,
            title = title,
            imageUrl = imageUrl,
            duration = duration,
            type = type,
            actionLabel = actionLabel,
            products = products,
            videoUrl = videoUrl,
            url = url,
            categoryId = categoryId,
            navigationCategoryId = navigationCategoryId
        )
    }

    override fun toJson(writer: JsonWriter, card: NetworkStoryCard?) {
        if (card == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether such null entries appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, card.identifier)
        writer.name("title")
        stringAdapter.toJson(writer, card.title)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, card.imageUrl)
        writer.name("duration")
        integerAdapter.toJson(writer, card.duration)
        writer.name("type")
        stringAdapter.toJson(writer, card.type)
        writer.name("actionLabel")
        stringAdapter.toJson(writer, card.actionLabel)
        writer.name("products")
        productListAdapter.toJson(writer, card.products)
        writer.name("videoUrl")
        stringAdapter.toJson(writer, card.videoUrl)
        writer.name("url")
        stringAdapter.toJson(writer, card.url)
        writer.name("categoryId")
        integerAdapter.toJson(writer, card.categoryId)
        writer.name("navigationCategoryId")
        stringAdapter.toJson(writer, card.navigationCategoryId)
        writer.endObject()
    }

    /**
     * 38 is the exact text length: 21 prefix characters, 16 for NetworkStoryCard, and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("NetworkStoryCard").append(')')
        }
}
