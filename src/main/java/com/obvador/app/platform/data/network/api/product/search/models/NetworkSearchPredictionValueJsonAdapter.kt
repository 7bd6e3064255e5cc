/*
 * Converts between JSON objects and NetworkSearchPredictionValue with Moshi, using the keys
 * categoryId, title, deeplinkURL and parentCategoryTitle. fromJson matches each incoming key
 * against a prebuilt options table, keeps the value in a local, and builds the object after the
 * closing brace; toJson writes the keys back in that same order. One nullable String adapter from
 * the supplied Moshi serves all four fields.
 */
package com.obvador.app.platform.data.network.api.product.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class NetworkSearchPredictionValueJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSearchPredictionValue>() {
    /**
     * A key's position here is its case number in fromJson, so reordering this list means
     * renumbering that when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "title",
            "deeplinkURL", "parentCategoryTitle")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "categoryId")

    /**
     * Capacity 50 is exactly the length of "GeneratedJsonAdapter(NetworkSearchPredictionValue)":
     * 21 + 28 + 1 characters.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("NetworkSearchPredictionValue").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkSearchPredictionValue {
        var categoryId: String? = null
        var title: String? = null
        var deeplinkUrl: String? = null
        var parentCategoryTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys outside options, and those keys are skipped along
            // with their values; a repeated key overwrites the earlier value, and an absent key
            // leaves null.
            when (reader.selectName(options)) {
                0 -> categoryId = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> deeplinkUrl = nullableStringAdapter.fromJson(reader)
                3 -> parentCategoryTitle = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkSearchPredictionValue(
            categoryId,
            title,
            deeplinkUrl,
            parentCategoryTitle)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkSearchPredictionValue?) {
        // Only a null object is rejected; null fields go through nullValue, so whether their keys
        // appear depends on the writer's serializeNulls setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("deeplinkURL")
        nullableStringAdapter.toJson(writer, value_.deeplinkUrl)
        writer.name("parentCategoryTitle")
        nullableStringAdapter.toJson(writer, value_.parentCategoryTitle)
        writer.endObject()
    }
}
