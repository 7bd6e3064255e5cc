/*
 * Converts LocalAppStyleFontFamily to and from a JSON object with three required string keys:
 * bold, regular and semibold. One String adapter handles all three. fromJson accepts the keys in
 * any order, skips unknown ones and rejects an explicit null at once. It then reports any absent
 * key after the object is closed. toJson writes the three keys in a fixed order.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalAppStyleFontFamilyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LocalAppStyleFontFamily>() {
    /**
     * The branch indices 0, 1 and 2 in fromJson follow this order; for example "semibold" selects
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bold", "regular", "semibold")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            kotlin.collections.emptySet(), "bold")

    override fun fromJson(reader: JsonReader): LocalAppStyleFontFamily {
        var bold: String? = null
        var regular: String? = null
        var semibold: String? = null
        reader.beginObject()
        // A repeated key keeps its last value, because each branch simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bold = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bold",
                            "bold", reader)
                1 -> regular = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regular",
                            "regular", reader)
                2 -> semibold = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "semibold", "semibold", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"bold":"a","regular":"b"} leaves semibold null, so missingProperty is
        // thrown for semibold here.
        return LocalAppStyleFontFamily(
                bold = bold ?: throw Util.missingProperty("bold", "bold", reader),
                regular = regular ?: throw Util.missingProperty("regular", "regular", reader),
                semibold = semibold ?: throw Util.missingProperty("semibold", "semibold", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null. Each of the three strings is
     * always written.
     */
    override fun toJson(writer: JsonWriter, value: LocalAppStyleFontFamily?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bold")
        stringAdapter.toJson(writer, value.bold)
        writer.name("regular")
        stringAdapter.toJson(writer, value.regular)
        writer.name("semibold")
        stringAdapter.toJson(writer, value.semibold)
        writer.endObject()
    }

    /**
     * 45 is the exact length of "GeneratedJsonAdapter(LocalAppStyleFontFamily)": 21 plus 23 plus
     * 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LocalAppStyleFontFamily").append(')')
    }
}
