/*
 * Converts NetworkFilterColour to and from a JSON object that holds two optional strings, id and
 * title. fromJson scans the names, decodes matched values through one shared nullable string
 * adapter and skips anything else. It then copies onto a new instance only the fields whose keys
 * appeared. toJson always writes id and then title.
 */
package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class NetworkFilterColourJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkFilterColour>() {
    /**
     * Index 0 maps to id and index 1 to title in the when of fromJson; selectName returns -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("NetworkFilterColour").append(')')
        }

    override fun fromJson(reader: JsonReader): NetworkFilterColour {
        var id: String? = null
        var title: String? = null
        var id_set = false
        var title_set = false
        // beginObject fails unless the next token starts an object, so a JSON null in this
        // position is not accepted.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    id_set = true
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    title_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkFilterColour().apply {
            if (id_set) {
                this.id = id
            }
            if (title_set) {
                this.title = title
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkFilterColour?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
