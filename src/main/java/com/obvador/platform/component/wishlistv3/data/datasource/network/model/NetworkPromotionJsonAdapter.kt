/*
 * Converts NetworkPromotion to and from a JSON object whose badges and messages keys each hold an
 * array of strings. One List<String> adapter from Moshi serves both fields. Reading skips unknown
 * keys and leaves absent ones null. Writing emits badges first, then messages.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkPromotionJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPromotion>() {
    /**
     * selectName maps badges to 0 and messages to 1; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badges", "messages")

    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "badges")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NetworkPromotion").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkPromotion {
        var badges: List<String>? = null
        var messages: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If badges appears twice, the second array replaces the first rather than being
                // merged with it.
                0 -> badges = listOfStringAdapter.fromJson(reader)
                1 -> messages = listOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkPromotion(
                badges = badges,
                messages = messages
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkPromotion?) {
        // Writing a null promotion throws NullPointerException; wrap the adapter with nullSafe to
        // emit JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badges")
        listOfStringAdapter.toJson(writer, value.badges)
        writer.name("messages")
        listOfStringAdapter.toJson(writer, value.messages)
        writer.endObject()
    }
}
