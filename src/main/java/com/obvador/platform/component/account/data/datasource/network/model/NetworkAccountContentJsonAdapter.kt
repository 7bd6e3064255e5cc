/*
 * Converts NetworkAccountContent to and from a JSON object with nine fixed keys. fromJson scans
 * the object once, matching each key against the precomputed options table and dispatching by
 * index to one of four shared value adapters, then builds the object from whatever it found. Every
 * property is nullable, so a missing key stays null instead of raising an error. toJson writes the
 * same nine keys in table order. The value adapters are created once from the given Moshi and
 * reused on every call.
 */
package com.obvador.platform.component.account.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] generated for [NetworkAccountContent] using moshi.
 */
@Suppress("DEPRECATION")
internal class NetworkAccountContentJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAccountContent>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson (for example "type" is 5); reordering only here would put values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "link",
        "pictureURL",
        "width",
        "height",
        "type",
        "isAvailableForLoggedIn",
        "isAvailableForLoggedOut",
        "customData"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )
    /**
     * Uses the boxed Integer type to match the nullable Int? fields, and width, height and type
     * all share this one adapter.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isAvailableForLoggedIn"
    )

    /**
     * Moshi's Object adapter reads the customData values, so JSON numbers arrive as Double and
     * nested objects as maps.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
        emptySet(),
        "customData"
    )

    override fun fromJson(reader: JsonReader): NetworkAccountContent {
        reader.beginObject()
        var title: String? = null
        var link: String? = null
        var pictureURL: String? = null
        var width: Int? = null
        var height: Int? = null
        var type: Int? = null
        var isAvailableForLoggedIn: Boolean? = null
        var isAvailableForLoggedOut: Boolean? = null
        var customData: Map<String, Any>? = null
        // A key that appears twice is assigned twice, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> link = stringAdapter.fromJson(reader)
                2 -> pictureURL = stringAdapter.fromJson(reader)
                3 -> width = intAdapter.fromJson(reader)
                4 -> height = intAdapter.fromJson(reader)
                5 -> type = intAdapter.fromJson(reader)
                6 -> isAvailableForLoggedIn = booleanAdapter.fromJson(reader)
                7 -> isAvailableForLoggedOut = booleanAdapter.fromJson(reader)
                8 -> customData = mapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName must come first;
                    // skipValue then drops the whole value, nested or not, which keeps the reader
                    // aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAccountContent(
            title = title,
            link = link,
            pictureURL = pictureURL,
            width = width,
            height = height,
            type = type,
            isAvailableForLoggedIn = isAvailableForLoggedIn,
            isAvailableForLoggedOut = isAvailableForLoggedOut,
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAccountContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, null or not, but when the writer's serializeNulls is off Moshi
        // drops the name before a null value, so null fields are left out of the output.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("pictureURL")
        stringAdapter.toJson(writer, value_.pictureURL)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("isAvailableForLoggedIn")
        booleanAdapter.toJson(writer, value_.isAvailableForLoggedIn)
        writer.name("isAvailableForLoggedOut")
        booleanAdapter.toJson(writer, value_.isAvailableForLoggedOut)
        writer.name("customData")
        mapAdapter.toJson(writer, value_.customData)
        writer.endObject()
    }

    override fun toString(): String = (
        buildString(43) {
            append("GeneratedJsonAdapter(").append("NetworkAccountContent").append(')')
        }
        )
}
