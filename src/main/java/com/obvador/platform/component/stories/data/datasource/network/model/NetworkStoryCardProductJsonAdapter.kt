/*
 * Converts a story card product between JSON and NetworkStoryCardProduct with five known keys. The
 * numeric id goes through a boxed integer adapter and the four text fields through one shared
 * string adapter; unknown keys are skipped and absent ones stay null.
 */
package com.obvador.platform.component.stories.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Json adapter for [NetworkStoryCardProduct]
 */
@Suppress("UNCHECKED_CAST")
class NetworkStoryCardProductJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStoryCardProduct>() {
    /**
     * Order defines the indices 0 to 4 matched in fromJson, so id must stay first to reach the
     * integer branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "externalID",
        "colorGroupID",
        "title",
        "thumbnailUrl"
    )

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "externalID")

    /**
     * Absent keys leave their property null and a repeated key keeps its last value; for example
     * {"id":5,"id":7} yields id 7.
     */
    override fun fromJson(reader: JsonReader): NetworkStoryCardProduct {
        reader.beginObject()
        var id: Int? = null
        var externalID: String? = null
        var colorGroupID: String? = null
        var title: String? = null
        var thumbnailUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = integerAdapter.fromJson(reader)
                1 -> externalID = stringAdapter.fromJson(reader)
                2 -> colorGroupID = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> thumbnailUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the unrecognised value whole, nested or not, before the
                    // next name is read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkStoryCardProduct(
            id = id,
            externalID = externalID,
            colorGroupID = colorGroupID,
            title = title,
            thumbnailUrl = thumbnailUrl
        )
    }

    override fun toJson(writer: JsonWriter, product: NetworkStoryCardProduct?) {
        if (product == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always contains all five names in options order; null values are written or
        // dropped according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, product.id)
        writer.name("externalID")
        stringAdapter.toJson(writer, product.externalID)
        writer.name("colorGroupID")
        stringAdapter.toJson(writer, product.colorGroupID)
        writer.name("title")
        stringAdapter.toJson(writer, product.title)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, product.thumbnailUrl)
        writer.endObject()
    }

    /**
     * 45 equals 21 prefix characters, 23 for NetworkStoryCardProduct, and the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("NetworkStoryCardProduct").append(')')
        }
}
