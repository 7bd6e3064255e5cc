/*
 * Converts a size filter entry between a JSON object with the string keys id and title and a
 * NetworkFilterSize. fromJson matches keys by index against a two-name table, skips any other key,
 * and sets only the properties whose keys appeared. toJson writes both keys back in the same
 * order.
 */
package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [NetworkFilterSize].
 */
class NetworkFilterSizeJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkFilterSize>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")
    /**
     * One String adapter serves both keys, so id and title are read and written identically, and a
     * JSON null becomes null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun toString(): String = "GeneratedJsonAdapter(NetworkFilterSize)"

    /**
     * An object with only "title" leaves id at whatever NetworkFilterSize() gave it, since idSet
     * stays false.
     */
    override fun fromJson(reader: JsonReader): NetworkFilterSize {
        var idValue: String? = null
        var idSet = false
        var titleValue: String? = null
        var titleSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idValue = nullableStringAdapter.fromJson(reader)
                    idSet = true
                }
                1 -> {
                    titleValue = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkFilterSize().apply {
            if (idSet) {
                id = idValue
            }
            if (titleSet) {
                title = titleValue
            }
        }
    }

    /**
     * Null input throws; wrap the adapter with nullSafe() to write a null entry.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkFilterSize?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
