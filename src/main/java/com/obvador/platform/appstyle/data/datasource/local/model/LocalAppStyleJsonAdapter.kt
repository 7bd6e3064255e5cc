/*
 * Converts LocalAppStyle to and from a JSON object whose single required key, "data", holds a
 * LocalAppStyleData that is read and written by the adapter Moshi supplies for that type. Unknown
 * keys are skipped, and a null instance cannot be written.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LocalAppStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalAppStyle>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<LocalAppStyleData> =
        moshi.adapter(LocalAppStyleData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): LocalAppStyle {
        var data: LocalAppStyleData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors for a null or missing value name the property "data_" but the JSON key
                // "data", so the messages show both spellings.
                0 -> data = dataAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "data_", "data", reader
                )
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocalAppStyle(
            data = data ?: throw missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalAppStyle?) {
        if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 35 is the exact length of the text: 21 for the prefix, 13 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LocalAppStyle").append(')')
    }
}
