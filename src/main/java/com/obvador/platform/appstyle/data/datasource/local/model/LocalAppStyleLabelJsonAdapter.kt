/*
 * Converts LocalAppStyleLabel to and from a JSON object with two required keys, color and font,
 * using nested adapters fetched once from the Moshi instance at construction. fromJson accepts the
 * keys in any order and skips unknown ones. It builds the label only after endObject, and only
 * when both fields are present. toJson writes the two keys in a fixed order and rejects a null
 * label.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LocalAppStyleLabelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalAppStyleLabel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("color", "font")

    private val colorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "color")

    private val fontAdapter: JsonAdapter<LocalAppStyleFontStyle> =
            moshi.adapter(LocalAppStyleFontStyle::class.java, emptySet(), "font")

    override fun fromJson(reader: JsonReader): LocalAppStyleLabel {
        reader.beginObject()
        var color: String? = null
        var font: LocalAppStyleFontStyle? = null
        while (reader.hasNext()) {
            // selectName gives 0 for color, 1 for font and -1 for any other key. A repeated key
            // simply overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
                        "color", reader)
                1 -> font = fontAdapter.fromJson(reader) ?: throw Util.unexpectedNull("font",
                        "font", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null has already failed at its key inside the loop, so reaching this
        // point with a null means the key never appeared.
        return LocalAppStyleLabel(
                color = color ?: throw Util.missingProperty("color", "color", reader),
                font = font ?: throw Util.missingProperty("font", "font", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocalAppStyleLabel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        colorAdapter.toJson(writer, value_.color)
        writer.name("font")
        fontAdapter.toJson(writer, value_.font)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is the exact result length: 21 characters of prefix, 18 of class name and
        // one closing parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("LocalAppStyleLabel").append(')')
        }
    }
}
