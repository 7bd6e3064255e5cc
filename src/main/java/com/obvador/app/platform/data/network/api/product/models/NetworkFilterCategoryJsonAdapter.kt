/*
 * Converts NetworkFilterCategory to and from a JSON object with two optional string fields, id and
 * title. fromJson matches names against the options table and reads both values with a single
 * nullable string adapter. It sets a field on a freshly built object only when that field's key
 * was present, and it skips unknown keys. toJson emits id and then title.
 */
package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class NetworkFilterCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkFilterCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String =
        buildString(43) {
            // 21 characters of prefix, 21 of the type name and one parenthesis give the 43
            // reserved.
            append("GeneratedJsonAdapter(").append("NetworkFilterCategory").append(')')
        }

    override fun fromJson(reader: JsonReader): NetworkFilterCategory {
        var id: String? = null
        var title: String? = null
        // An absent key leaves the constructor's value in place, while an explicit null overwrites
        // it with null.
        var id_set = false
        var title_set = false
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
        // endObject consumes the closing brace, so the reader is left just past this object for
        // any enclosing parser.
        reader.endObject()
        return NetworkFilterCategory().apply {
            if (id_set) {
                this.id = id
            }
            if (title_set) {
                this.title = title
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkFilterCategory?) {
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
