/*
 * Reads and writes LocalAppStylePageControl as a JSON object with one required key, normal, which
 * is delegated to the adapter Moshi supplies for LocalAppStyleTabControlNormal. fromJson ignores
 * every other key and fails if normal is absent or explicitly null. toJson rejects a null page
 * control and writes the object back with just that key.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LocalAppStylePageControlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalAppStylePageControl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("normal")

    private val normalAdapter: JsonAdapter<LocalAppStyleTabControlNormal> =
            moshi.adapter(LocalAppStyleTabControlNormal::class.java, emptySet(), "normal")

    override fun fromJson(reader: JsonReader): LocalAppStylePageControl {
        reader.beginObject()
        var normal: LocalAppStyleTabControlNormal? = null
        while (reader.hasNext()) {
            // Index 0 is normal, and -1 covers unknown keys. For those, both the name and the
            // value must be skipped so the reader stays positioned at the next key.
            when (reader.selectName(options)) {
                0 -> normal = normalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normal",
                        "normal", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocalAppStylePageControl(
                normal = normal ?: throw Util.missingProperty("normal", "normal", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocalAppStylePageControl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("normal")
        normalAdapter.toJson(writer, value_.normal)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the exact length: 21 prefix characters, 24 for the class name and one parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("LocalAppStylePageControl").append(')')
        }
    }
}
