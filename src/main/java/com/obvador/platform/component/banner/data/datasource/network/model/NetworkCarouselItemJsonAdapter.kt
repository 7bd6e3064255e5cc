/*
 * Reads and writes NetworkCarouselItem as a JSON object with Moshi, one key per property. The
 * options table fixes the key order: fromJson maps the index that selectName returns back to a
 * property, and toJson writes the same six keys in that order. One string adapter serves all five
 * string properties, and a separate map adapter handles customData.
 */
package com.obvador.platform.component.banner.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkCarouselItemJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCarouselItem>() {
    /**
     * The order here must match the when branches in fromJson, because selectName returns 0 for id
     * through 5 for customData.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "title",
            "pictureUrl",
            "actionType",
            "actionParameter",
            "customData")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Typed as Map<String, Any>, so the value under customData can hold JSON of any shape.
     */
    private val customDataAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "customData")

    override fun fromJson(reader: JsonReader): NetworkCarouselItem {
        // Keys missing from the input leave these null, so any property of the result may be null.
        var id: String? = null
        var title: String? = null
        var pictureUrl: String? = null
        var actionType: String? = null
        var actionParameter: String? = null
        var customData: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> pictureUrl = stringAdapter.fromJson(reader)
                3 -> actionType = stringAdapter.fromJson(reader)
                4 -> actionParameter = stringAdapter.fromJson(reader)
                5 -> customData = customDataAdapter.fromJson(reader)
                -1 -> {
                    // selectName gave -1 for a key outside options; both the name and its value
                    // are skipped so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkCarouselItem(id, title, pictureUrl, actionType, actionParameter, customData)
    }

    override fun toJson(writer: JsonWriter, value: NetworkCarouselItem?) {
        // A null item is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("pictureUrl")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.name("actionType")
        stringAdapter.toJson(writer, value.actionType)
        writer.name("actionParameter")
        stringAdapter.toJson(writer, value.actionParameter)
        writer.name("customData")
        customDataAdapter.toJson(writer, value.customData)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is exactly the length of the built text: 21 + 19 + 1 characters.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("NetworkCarouselItem")
            append(')')
        }
    }
}
