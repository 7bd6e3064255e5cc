/*
 * Reads and writes LocalAppStyleFontFamilies as a JSON object with required "body" and "header"
 * keys. Both keys have the same type, so a single LocalAppStyleFontFamily adapter serves them.
 * fromJson accepts the keys in any order and builds the result only after the object closes.
 * toJson always writes body first, then header.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalAppStyleFontFamiliesJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LocalAppStyleFontFamilies>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body", "header")
    /**
     * The "body" label passed to moshi.adapter is used only when Moshi reports errors, even though
     * this same adapter also reads and writes header.
     */
    private val fontFamilyAdapter: JsonAdapter<LocalAppStyleFontFamily> =
            moshi.adapter<LocalAppStyleFontFamily>(LocalAppStyleFontFamily::class.java,
            kotlin.collections.emptySet(), "body")

    override fun fromJson(reader: JsonReader): LocalAppStyleFontFamilies {
        var body: LocalAppStyleFontFamily? = null
        var header: LocalAppStyleFontFamily? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> body = fontFamilyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                            "body", reader)
                1 -> header = fontFamilyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "header_", "header", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails here rather than in the loop. For example, an object holding only
        // "body" passes the loop and then throws missingProperty for header.
        return LocalAppStyleFontFamilies(
                body = body ?: throw Util.missingProperty("body", "body", reader),
                header = header ?: throw Util.missingProperty("header_", "header", reader)
        )
    }

    /**
     * A null value is rejected rather than written; both members are always written, body first.
     */
    override fun toJson(writer: JsonWriter, value: LocalAppStyleFontFamilies?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        fontFamilyAdapter.toJson(writer, value.body)
        writer.name("header")
        fontFamilyAdapter.toJson(writer, value.header)
        writer.endObject()
    }

    /**
     * 47 is the exact length of "GeneratedJsonAdapter(LocalAppStyleFontFamilies)": 21 plus 25 plus
     * 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("LocalAppStyleFontFamilies").append(')')
    }
}
