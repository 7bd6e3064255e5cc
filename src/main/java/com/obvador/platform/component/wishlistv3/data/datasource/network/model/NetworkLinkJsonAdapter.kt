/*
 * Converts NetworkLink to and from a JSON object keyed title, content and url, using one String
 * adapter for all three fields. Reading skips the name and value of unknown keys, and missing keys
 * leave their field null. Writing emits the three keys in the same order they are matched.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkLinkJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkLink>() {
    /**
     * The indices returned by selectName follow this order: title 0, content 1, url 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("NetworkLink").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkLink {
        var title: String? = null
        var content: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> content = stringAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkLink(
                title = title,
                content = content,
                url = url
        )
    }

    /**
     * A null link is rejected with NullPointerException instead of being written as JSON null.
     * Callers that need JSON null must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: NetworkLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
