/*
 * Reads and writes LocalAppStyleToolbar as a JSON object with the single key backgroundColor,
 * passing the value to Moshi's String adapter. Other keys are skipped, and the object is built
 * only after the closing brace, so a missing key can be reported.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalAppStyleToolbarJsonAdapter(moshi: Moshi) : JsonAdapter<LocalAppStyleToolbar>() {
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "backgroundColor")

    override fun fromJson(reader: JsonReader): LocalAppStyleToolbar {
        var backgroundColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws here, and a duplicate key keeps the last value read.
                0 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an empty object {}, backgroundColor stays null and missingProperty throws.
        return LocalAppStyleToolbar(
                backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
                        "backgroundColor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalAppStyleToolbar?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }

    /**
     * The capacity of 42 matches the exact length of the result: 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LocalAppStyleToolbar").append(')')
    }
}
