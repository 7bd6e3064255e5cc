/*
 * Converts between a JSON object and NetworkUserGeneratedContentSource by hand for six keys.
 * fromJson matches each key through the options table and decodes it with one of three nested
 * adapters. The decoded values fill locals that start null. toJson writes all six keys back in the
 * same order.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class NetworkUserGeneratedContentSourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkUserGeneratedContentSource>() {
    /**
     * Index order must match the when branches in fromJson: type is 0 and customData is 5.
     */
    private val options: Options = Options.of(
        "type",
        "userName",
        "link",
        "userIcon",
        "likes",
        "customData",
    )

    /**
     * One nullable String adapter serves type, userName, link and userIcon; the name type labels
     * it in Moshi error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * javaObjectType asks for the boxed Integer, so a JSON null gives a null likes instead of the
     * error a primitive int adapter raises.
     */
    private val likesAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "likes")
    private val customDataAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "customData",
    )

    override fun fromJson(reader: JsonReader): NetworkUserGeneratedContentSource {
        // Missing keys leave their property null, and a repeated key keeps its last value.
        var type: String? = null
        var userName: String? = null
        var link: String? = null
        var userIcon: String? = null
        var likes: Int? = null
        var customData: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                1 -> userName = stringAdapter.fromJson(reader)
                2 -> link = stringAdapter.fromJson(reader)
                3 -> userIcon = stringAdapter.fromJson(reader)
                // A number with a fraction, such as 2.5, is not a valid int and makes the Integer
                // adapter throw.
                4 -> likes = likesAdapter.fromJson(reader)
                5 -> customData = customDataAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised names and their values, including whole nested objects or
                    // arrays, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkUserGeneratedContentSource(
            type = type,
            userName = userName,
            link = link,
            userIcon = userIcon,
            likes = likes,
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, source: NetworkUserGeneratedContentSource?) {
        // Null input throws; callers wrap this adapter with nullSafe() to write null.
        if (source == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, source.type)
        writer.name("userName")
        stringAdapter.toJson(writer, source.userName)
        writer.name("link")
        stringAdapter.toJson(writer, source.link)
        writer.name("userIcon")
        stringAdapter.toJson(writer, source.userIcon)
        writer.name("likes")
        // A null likes goes through the nested adapter like every other field, so the writer's
        // serializeNulls setting decides whether the key is emitted.
        likesAdapter.toJson(writer, source.likes)
        writer.name("customData")
        customDataAdapter.toJson(writer, source.customData)
        writer.endObject()
    }

    override fun toString(): String {
        // 55 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 33 for
        // the type name and 1 for the closing parenthesis.
        return buildString(55) {
            append("GeneratedJsonAdapter(")
                .append("NetworkUserGeneratedContentSource")
                .append(')')
        }
    }
}
