/*
 * Converts JSON objects to and from NetworkProductPicture, covering nine keys that hold whole
 * numbers or text. Reading matches each key against options and stores the value in a local, along
 * with a flag marking that the key was seen. Only after the object closes does it build a picture
 * and copy the seen values into it. Writing emits the same nine keys in options order, using the
 * two value adapters fetched once from Moshi at construction.
 */
package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkProductPictureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkProductPicture>() {
    /**
     * Each name's position is the index selectName returns, so the branches in fromJson rely on
     * this order: height is 0, url is 7, width is 8. Reordering names means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("height",
            "id", "pictureID", "sortIndex", "thumbnailHeight", "thumbnailUrl", "thumbnailWidth",
            "url", "width")

    /**
     * Boxed Int so a JSON null reads as null. This adapter is shared by all seven whole-number
     * keys, and the last argument only names a property in Moshi's error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "height")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "thumbnailUrl")

    /**
     * The capacity 43 is the exact length of the result: 21 characters of prefix, 21 of the type
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString (43) {
        append("GeneratedJsonAdapter(").append("NetworkProductPicture").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkProductPicture {
        var height: Int? = null
        var id: Int? = null
        var pictureID: Int? = null
        var sortIndex: Int? = null
        var thumbnailHeight: Int? = null
        var thumbnailUrl: String? = null
        var thumbnailWidth: Int? = null
        var url: String? = null
        var width: Int? = null
        // The flags tell an absent key from an explicit null. An absent key leaves whatever the
        // no-argument constructor gave the property, while a null overwrites it. A repeated key
        // keeps its last value.
        var heightSet = false
        var idSet = false
        var pictureIDSet = false
        var sortIndexSet = false
        var thumbnailHeightSet = false
        var thumbnailUrlSet = false
        var thumbnailWidthSet = false
        var urlSet = false
        var widthSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    heightSet = true
                }
                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    idSet = true
                }
                2 -> {
                    pictureID = nullableIntAdapter.fromJson(reader)
                    pictureIDSet = true
                }
                3 -> {
                    sortIndex = nullableIntAdapter.fromJson(reader)
                    sortIndexSet = true
                }
                4 -> {
                    thumbnailHeight = nullableIntAdapter.fromJson(reader)
                    thumbnailHeightSet = true
                }
                5 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    thumbnailUrlSet = true
                }
                6 -> {
                    thumbnailWidth = nullableIntAdapter.fromJson(reader)
                    thumbnailWidthSet = true
                }
                7 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    urlSet = true
                }
                8 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    widthSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, nested arrays or objects included, leaves the
                    // reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The picture is created only after endObject succeeds, so a malformed object throws
        // before any picture exists. The assignments that follow need the properties to be
        // mutable.
        val result = NetworkProductPicture()
        if (heightSet) {
            result.height = height
        }
        if (idSet) {
            result.id = id
        }
        if (pictureIDSet) {
            result.pictureID = pictureID
        }
        if (sortIndexSet) {
            result.sortIndex = sortIndex
        }
        if (thumbnailHeightSet) {
            result.thumbnailHeight = thumbnailHeight
        }
        if (thumbnailUrlSet) {
            result.thumbnailUrl = thumbnailUrl
        }
        if (thumbnailWidthSet) {
            result.thumbnailWidth = thumbnailWidth
        }
        if (urlSet) {
            result.url = url
        }
        if (widthSet) {
            result.width = width
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: NetworkProductPicture?) {
        // A null picture is refused rather than written as JSON null, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its property is null. Whether such a pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("pictureID")
        nullableIntAdapter.toJson(writer, value_.pictureID)
        writer.name("sortIndex")
        nullableIntAdapter.toJson(writer, value_.sortIndex)
        writer.name("thumbnailHeight")
        nullableIntAdapter.toJson(writer, value_.thumbnailHeight)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("thumbnailWidth")
        nullableIntAdapter.toJson(writer, value_.thumbnailWidth)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.endObject()
    }
}
