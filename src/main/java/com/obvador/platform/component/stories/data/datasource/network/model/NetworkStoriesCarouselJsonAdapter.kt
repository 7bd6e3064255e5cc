/*
 * Reads and writes the carousel JSON object, whose one known key holds the story list; that list
 * is delegated to the adapter Moshi supplies for List of NetworkStory.
 */
package com.obvador.platform.component.stories.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Json adapter for [NetworkStoriesCarousel]
 */
class NetworkStoriesCarouselJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStoriesCarousel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "stories"
    )

    private val storiesAdapter: JsonAdapter<List<NetworkStory>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkStory::class.java),
            emptySet(), "stories")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): NetworkStoriesCarousel {
        reader.beginObject()
        var stories: List<NetworkStory>? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for stories) or -1 for any other
            // key; a repeated stories key overwrites the earlier value, and a missing one leaves
            // stories null.
            when (reader.selectName(options)) {
                0 -> stories = storiesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkStoriesCarousel(
            stories = stories
        )
    }

    override fun toJson(writer: JsonWriter, carousel: NetworkStoriesCarousel?) {
        if (carousel == null) {
            // Writing a null carousel fails here; callers needing JSON null must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stories")
        storiesAdapter.toJson(writer, carousel.stories)
        writer.endObject()
    }

    /**
     * Capacity 44 equals 21 prefix characters plus 22 for the class name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("NetworkStoriesCarousel").append(')')
        }
}
