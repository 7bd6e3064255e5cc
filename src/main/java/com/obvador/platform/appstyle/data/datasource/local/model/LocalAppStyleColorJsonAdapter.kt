/*
 * Converts one color entry between a LocalAppStyleColor and a JSON object with the string keys
 * base, darker and lighter. Reading keeps each known value in a local variable and skips unknown
 * keys. The object is built only after the closing brace, so all three keys must be present and
 * non-null. Writing emits the three keys in a fixed order through one shared string adapter.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LocalAppStyleColorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocalAppStyleColor>() {
    /**
     * The index of each name here is the number matched in fromJson: base is 0, darker 1 and
     * lighter 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base", "darker", "lighter")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "base")

    override fun fromJson(reader: JsonReader): LocalAppStyleColor {
        var base: String? = null
        var darker: String? = null
        var lighter: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once, and a repeated key overwrites the
                    // earlier value.
                    base = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "base",
                        "base",
                        reader
                    )
                }
                1 -> {
                    darker = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "darker",
                        "darker",
                        reader
                    )
                }
                2 -> {
                    lighter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lighter",
                        "lighter",
                        reader
                    )
                }
                -1 -> {
                    // An unknown key leaves its name unread, so the name and then its value are
                    // skipped; for {"base":"a","x":1} the x entry is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object is reported here, after endObject, as a missing-property
        // error.
        return LocalAppStyleColor(
            base = base ?: throw Util.missingProperty("base", "base", reader),
            darker = darker ?: throw Util.missingProperty("darker", "darker", reader),
            lighter = lighter ?: throw Util.missingProperty("lighter", "lighter", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalAppStyleColor?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        stringAdapter.toJson(writer, value.base)
        writer.name("darker")
        stringAdapter.toJson(writer, value.darker)
        writer.name("lighter")
        stringAdapter.toJson(writer, value.lighter)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact length of the returned text: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LocalAppStyleColor").append(')')
    }
}
