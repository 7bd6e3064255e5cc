/*
 * Converts a story between JSON and NetworkStory. Text keys share one string adapter, autoplay
 * uses a boxed boolean adapter, and the nested cards array is delegated to the adapter Moshi
 * supplies for List of NetworkStoryCard. Reading fills nullable locals and builds the story once
 * the object closes.
 */
package com.obvador.platform.component.stories.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Json adapter for [NetworkStory]
 */
class NetworkStoryJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStory>() {
    /**
     * Indices 0 to 5 here are the branch numbers in fromJson; cards is index 5, so reordering this
     * list must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "identifier",
        "title",
        "iconUrl",
        "imageUrl",
        "autoplay",
        "cards"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * The boxed type keeps a missing autoplay distinct from false; the story mapper later treats
     * that null as true.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "autoplay")

    private val cardListAdapter: JsonAdapter<List<NetworkStoryCard>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkStoryCard::class.java),
            emptySet(), "cards")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): NetworkStory {
        reader.beginObject()
        var identifier: String? = null
        var title: String? = null
        var iconUrl: String? = null
        var imageUrl: String? = null
        var autoplay: Boolean? = null
        var cards: List<NetworkStoryCard>? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped whole; a key seen twice keeps the later
            // value.
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> iconUrl = stringAdapter.fromJson(reader)
                3 -> imageUrl = stringAdapter.fromJson(reader)
                4 -> autoplay = booleanAdapter.fromJson(reader)
                5 -> {
                    // Nested card objects are parsed from the same stream, so reading resumes at
                    // the next key only after the whole array is consumed.
                    cards = cardListAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkStory(
            identifier = identifier,
            title = title,
            iconUrl = iconUrl,
            imageUrl = imageUrl,
            autoplay = autoplay,
            cards = cards
        )
    }

    override fun toJson(writer: JsonWriter, story: NetworkStory?) {
        if (story == null) {
            // Unlike reading, writing rejects a null story instead of emitting JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, story.identifier)
        writer.name("title")
        stringAdapter.toJson(writer, story.title)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, story.iconUrl)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, story.imageUrl)
        writer.name("autoplay")
        booleanAdapter.toJson(writer, story.autoplay)
        writer.name("cards")
        cardListAdapter.toJson(writer, story.cards)
        writer.endObject()
    }

    /**
     * 34 is the exact length: 21 prefix characters, 12 for NetworkStory, and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("NetworkStory").append(')')
        }
}
