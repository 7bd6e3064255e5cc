/*
 * Maps SsoCookie to and from a JSON object whose only recognized key is id, read through Moshi's
 * String adapter. Other keys are skipped, a missing id leaves it null, and toJson always writes
 * the id name.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SsoCookieJsonAdapter(moshi: Moshi) : JsonAdapter<SsoCookie>() {
    private val options = JsonReader.Options.of("id")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("SsoCookie").append(')')
    }

    override fun fromJson(reader: JsonReader): SsoCookie {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With {"id":"x","id":"y"} the second match overwrites the first, so the result
                // holds "y".
                0 -> id = idAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SsoCookie(
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, value: SsoCookie?) {
        // A null cookie is refused here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
