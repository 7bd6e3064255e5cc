/*
 * Converts LocalAppStyleFontStyles to and from a JSON object with eleven required keys, one per
 * text role. A single LocalAppStyleFontStyle adapter is obtained once from Moshi and parses and
 * writes all eleven values, so the name and size rules for each role come from that adapter.
 * fromJson gathers the values into nullable locals while it scans keys in any order, and it builds
 * the result only after endObject. toJson always writes the keys in the order of the options list.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LocalAppStyleFontStylesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalAppStyleFontStyles>() {

    /**
     * Indexes 0 to 10 follow this list exactly and must match the branches in fromJson, so
     * inserting or reordering a key here without changing those branches would put values under
     * the wrong roles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "body",
        "callout",
        "caption1",
        "caption2",
        "footnote",
        "headline",
        "largeTitle",
        "subhead",
        "title1",
        "title2",
        "title3"
    )

    /**
     * "body" is only a label that Moshi attaches to lookup errors, and this one instance serves
     * all eleven keys.
     */
    private val fontStyleAdapter: JsonAdapter<LocalAppStyleFontStyle> =
        moshi.adapter(LocalAppStyleFontStyle::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): LocalAppStyleFontStyles {
        var body: LocalAppStyleFontStyle? = null
        var callout: LocalAppStyleFontStyle? = null
        var caption1: LocalAppStyleFontStyle? = null
        var caption2: LocalAppStyleFontStyle? = null
        var footnote: LocalAppStyleFontStyle? = null
        var headline: LocalAppStyleFontStyle? = null
        var largeTitle: LocalAppStyleFontStyle? = null
        var subhead: LocalAppStyleFontStyle? = null
        var title1: LocalAppStyleFontStyle? = null
        var title2: LocalAppStyleFontStyle? = null
        var title3: LocalAppStyleFontStyle? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, a repeated key keeps its last value, and a JSON null
            // for any known key throws at once with that key's name.
            when (reader.selectName(options)) {
                0 -> body = fontStyleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "body", "body", reader
                )
                1 -> callout = fontStyleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "callout", "callout", reader
                )
                2 -> caption1 = fontStyleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "caption1", "caption1", reader
                )
                3 -> caption2 = fontStyleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "caption2", "caption2", reader
                )
                4 -> footnote = fontStyleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "footnote", "footnote", reader
                )
                5 -> headline = fontStyleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "headline", "headline", reader
                )
                6 -> largeTitle = fontStyleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "largeTitle", "largeTitle", reader
                )
                7 -> subhead = fontStyleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "subhead", "subhead", reader
                )
                8 -> title1 = fontStyleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "title1", "title1", reader
                )
                9 -> title2 = fontStyleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "title2", "title2", reader
                )
                10 -> title3 = fontStyleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "title3", "title3", reader
                )
                -1 -> { // Unknown name, skip it.
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra roles in stored JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, in constructor order: if both caption2 and title3 are
        // missing, the exception names caption2 because it is reached first.
        @Suppress("USELESS_ELVIS")
        return LocalAppStyleFontStyles(
            body = body ?: throw missingProperty("body", "body", reader),
            callout = callout ?: throw missingProperty("callout", "callout", reader),
            caption1 = caption1 ?: throw missingProperty("caption1", "caption1", reader),
            caption2 = caption2 ?: throw missingProperty("caption2", "caption2", reader),
            footnote = footnote ?: throw missingProperty("footnote", "footnote", reader),
            headline = headline ?: throw missingProperty("headline", "headline", reader),
            largeTitle = largeTitle ?: throw missingProperty("largeTitle", "largeTitle", reader),
            subhead = subhead ?: throw missingProperty("subhead", "subhead", reader),
            title1 = title1 ?: throw missingProperty("title1", "title1", reader),
            title2 = title2 ?: throw missingProperty("title2", "title2", reader),
            title3 = title3 ?: throw missingProperty("title3", "title3", reader)
        )
    }

    override fun toJson(writer: JsonWriter, styles: LocalAppStyleFontStyles?) {
        // Writing a null instance throws, so callers that need null output must use the adapter's
        // nullSafe() wrapper, as the message says.
        if (styles == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The shared adapter writes each role as a nested object, so the output is an object of
        // eleven objects in a fixed key order.
        writer.beginObject()
        writer.name("body")
        fontStyleAdapter.toJson(writer, styles.body)
        writer.name("callout")
        fontStyleAdapter.toJson(writer, styles.callout)
        writer.name("caption1")
        fontStyleAdapter.toJson(writer, styles.caption1)
        writer.name("caption2")
        fontStyleAdapter.toJson(writer, styles.caption2)
        writer.name("footnote")
        fontStyleAdapter.toJson(writer, styles.footnote)
        writer.name("headline")
        fontStyleAdapter.toJson(writer, styles.headline)
        writer.name("largeTitle")
        fontStyleAdapter.toJson(writer, styles.largeTitle)
        writer.name("subhead")
        fontStyleAdapter.toJson(writer, styles.subhead)
        writer.name("title1")
        fontStyleAdapter.toJson(writer, styles.title1)
        writer.name("title2")
        fontStyleAdapter.toJson(writer, styles.title2)
        writer.name("title3")
        fontStyleAdapter.toJson(writer, styles.title3)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the text: 21 for the prefix, 23 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LocalAppStyleFontStyles").append(')')
    }
}
