/*
 * Reads and writes NetworkQuatatoBannerImage as a JSON object with three string keys, sharing one
 * String adapter for all of them. fromJson walks the object's keys, fills a local variable for
 * each match and builds the value only after the object closes. toJson writes all three names in a
 * fixed order, whatever order the input had.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkQuatatoBannerImageJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkQuatatoBannerImage>() {
    /**
     * Each name's position here is the index selectName returns, so it must match the branches in
     * fromJson.
     */
    private val options = JsonReader.Options.of("imageUrl",
        "imageSizeWidth",
        "imageSizeHeight")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("NetworkQuatatoBannerImage").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkQuatatoBannerImage {
        var imageUrl: String? = null
        var imageSizeWidth: String? = null
        var imageSizeHeight: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Absent keys leave their field null, and a repeated key keeps its last value:
            // imageUrl "a" then "b" yields "b". Unknown names come back as -1 and are skipped
            // together with their value.
            when (reader.selectName(options)) {
                0 -> imageUrl = stringAdapter.fromJson(reader)
                1 -> imageSizeWidth = stringAdapter.fromJson(reader)
                2 -> imageSizeHeight = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkQuatatoBannerImage(
            imageUrl = imageUrl,
            imageSizeWidth = imageSizeWidth,
            imageSizeHeight = imageSizeHeight
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkQuatatoBannerImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("imageSizeWidth")
        stringAdapter.toJson(writer, value.imageSizeWidth)
        writer.name("imageSizeHeight")
        stringAdapter.toJson(writer, value.imageSizeHeight)
        writer.endObject()
    }
}
