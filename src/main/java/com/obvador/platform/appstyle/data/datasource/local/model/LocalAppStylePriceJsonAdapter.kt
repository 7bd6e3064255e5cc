/*
 * Converts LocalAppStylePrice to and from a JSON object with an optional fontDecoration string and
 * a required label object. fromJson reads both keys in any order and skips all others. Only label
 * is checked: it fails with JsonDataException if it is null or absent. toJson writes both keys in
 * a fixed order.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LocalAppStylePriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocalAppStylePrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fontDecoration", "label")

    private val fontDecorationAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fontDecoration")

    private val labelAdapter: JsonAdapter<LocalAppStyleLabel> =
        moshi.adapter(LocalAppStyleLabel::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): LocalAppStylePrice {
        reader.beginObject()

        var fontDecoration: String? = null
        var label: LocalAppStyleLabel? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so an explicit JSON null and an absent key both
                // leave fontDecoration null.
                0 -> fontDecoration = fontDecorationAdapter.fromJson(reader)

                1 -> label = labelAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "label",
                        "label",
                        reader,
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return LocalAppStylePrice(
            fontDecoration = fontDecoration,
            label = label ?: throw missingProperty("label", "label", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LocalAppStylePrice?,
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("fontDecoration")
        // A null fontDecoration is passed on to the String adapter. Whether the key then appears
        // as null depends on the writer's serializeNulls setting.
        fontDecorationAdapter.toJson(writer, value.fontDecoration)
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    /**
     * 40 is the exact length of the result: 21, plus 18, plus 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LocalAppStylePrice").append(')') }
}
