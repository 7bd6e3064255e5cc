/*
 * Converts a LocalAppStyleElement to and from a JSON object with five required members: asset,
 * color, contrastingColor, fontFamily and fontStyle. Each member goes through its own Moshi
 * adapter, built once in the constructor. fromJson walks the object in whatever key order it
 * arrives, collects the values into nullable locals, and builds the element only after the object
 * is closed. It throws if any member was missing or explicitly null. toJson writes the same five
 * keys in a fixed order through the same adapters.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocalAppStyleElementJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LocalAppStyleElement>() {
    /**
     * selectName returns the index of a name in this list, so the when branches 0 to 4 in fromJson
     * must stay aligned with this order; for example "fontFamily" yields 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("asset", "color",
            "contrastingColor", "fontFamily", "fontStyle")
    private val assetAdapter: JsonAdapter<LocalAppStyleAsset> =
            moshi.adapter<LocalAppStyleAsset>(LocalAppStyleAsset::class.java, kotlin.collections.emptySet(),
            "asset")
    private val colorAdapter: JsonAdapter<LocalAppStyleColors> =
            moshi.adapter<LocalAppStyleColors>(LocalAppStyleColors::class.java, kotlin.collections.emptySet(),
            "color")
    /**
     * The parameterized MutableMap type makes contrastingColor read as a JSON object mapping
     * string keys to string values.
     */
    private val contrastingColorAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter<Map<String, String>>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, String::class.java), kotlin.collections.emptySet(), "contrastingColor")
    private val fontFamilyAdapter: JsonAdapter<LocalAppStyleFontFamilies> =
            moshi.adapter<LocalAppStyleFontFamilies>(LocalAppStyleFontFamilies::class.java,
            kotlin.collections.emptySet(), "fontFamily")
    private val fontStyleAdapter: JsonAdapter<LocalAppStyleFontStyles> =
            moshi.adapter<LocalAppStyleFontStyles>(LocalAppStyleFontStyles::class.java,
            kotlin.collections.emptySet(), "fontStyle")

    /**
     * A key that appears twice keeps its last value, because each branch simply reassigns its
     * local.
     */
    override fun fromJson(reader: JsonReader): LocalAppStyleElement {
        var asset: LocalAppStyleAsset? = null
        var color: LocalAppStyleColors? = null
        var contrastingColor: Map<String, String>? = null
        var fontFamily: LocalAppStyleFontFamilies? = null
        var fontStyle: LocalAppStyleFontStyles? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails here at once with
                // unexpectedNull. An absent key is reported later by missingProperty.
                0 -> asset = assetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("asset",
                            "asset", reader)
                1 -> color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "color", "color", reader)
                2 -> contrastingColor = contrastingColorAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contrastingColor", "contrastingColor",
                                reader)
                3 -> fontFamily = fontFamilyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fontFamily", "fontFamily", reader)
                4 -> fontStyle = fontStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fontStyle", "fontStyle", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so the reader moves past the whole unknown
                    // value, nested objects or arrays included, before the next hasNext check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Members are checked only once every key has been seen, so their order in the input does
        // not matter.
        return LocalAppStyleElement(
                asset = asset ?: throw Util.missingProperty("asset", "asset", reader),
                color = color ?: throw Util.missingProperty("color", "color", reader),
                contrastingColor = contrastingColor ?: throw Util.missingProperty(
                        "contrastingColor", "contrastingColor", reader),
                fontFamily = fontFamily ?: throw Util.missingProperty("fontFamily", "fontFamily",
                        reader),
                fontStyle = fontStyle ?: throw Util.missingProperty("fontStyle", "fontStyle",
                        reader)
        )
    }

    /**
     * All five members are written unconditionally and in a fixed order, which need not match the
     * order they were read in. A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: LocalAppStyleElement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("asset")
        assetAdapter.toJson(writer, value.asset)
        writer.name("color")
        colorAdapter.toJson(writer, value.color)
        writer.name("contrastingColor")
        contrastingColorAdapter.toJson(writer, value.contrastingColor)
        writer.name("fontFamily")
        fontFamilyAdapter.toJson(writer, value.fontFamily)
        writer.name("fontStyle")
        fontStyleAdapter.toJson(writer, value.fontStyle)
        writer.endObject()
    }

    /**
     * 42 is the exact length of "GeneratedJsonAdapter(LocalAppStyleElement)": 21 plus 20 plus 1,
     * so the builder never grows.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LocalAppStyleElement").append(')')
    }
}
