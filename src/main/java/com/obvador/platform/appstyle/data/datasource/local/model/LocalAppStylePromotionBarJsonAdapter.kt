/*
 * Converts the JSON object for LocalAppStylePromotionBar, a backgroundColor string plus a nested
 * label object, to and from the model. Two nested adapters are obtained from Moshi at
 * construction, one for String and one for LocalAppStyleLabel. The label's own JSON shape is left
 * to whatever adapter Moshi supplies for that type. fromJson accepts both keys in any order,
 * ignores extra keys and builds the model only after the object is closed. toJson writes
 * backgroundColor first and then label.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] for [LocalAppStylePromotionBar] class.
 */
class LocalAppStylePromotionBarJsonAdapter(moshi: Moshi) : JsonAdapter<LocalAppStylePromotionBar>() {

    companion object {
        const val ATTR_BACKGROUND_COLOR = "backgroundColor"
        const val ATTR_LABEL = "label"
    }

    private val options = JsonReader.Options.of(ATTR_BACKGROUND_COLOR, ATTR_LABEL)

    private val backgroundColorAdapter = moshi.adapter<String>(String::class.java, emptySet(), ATTR_BACKGROUND_COLOR)

    private val labelAdapter = moshi.adapter<LocalAppStyleLabel>(LocalAppStyleLabel::class.java, emptySet(), ATTR_LABEL)

    override fun fromJson(reader: JsonReader): LocalAppStylePromotionBar {
        var backgroundColor: String? = null
        var label: LocalAppStyleLabel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null, as in {"backgroundColor":null}, throws here instead of
                // counting as absent, because the model field is non-null.
                0 ->
                    backgroundColor =
                        backgroundColorAdapter.fromJson(reader) ?: throw unexpectedNull(
                            ATTR_BACKGROUND_COLOR,
                            ATTR_BACKGROUND_COLOR,
                            reader
                        )
                1 -> label = labelAdapter.fromJson(reader) ?: throw unexpectedNull(ATTR_LABEL, ATTR_LABEL, reader)
                -1 -> {
                    // Skipping both the name and the value of an unrecognised key keeps the reader
                    // in step for the next hasNext call.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If either key never appeared, missingProperty throws only after the whole object has
        // been read, so the reader is already past the closing brace.
        return LocalAppStylePromotionBar(
            backgroundColor = backgroundColor
                ?: throw missingProperty(ATTR_BACKGROUND_COLOR, ATTR_BACKGROUND_COLOR, reader),
            label = label ?: throw missingProperty(ATTR_LABEL, ATTR_LABEL, reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalAppStylePromotionBar?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name(ATTR_BACKGROUND_COLOR)
        backgroundColorAdapter.toJson(writer, value.backgroundColor)
        writer.name(ATTR_LABEL)
        labelAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    /**
     * 47 = 21 for the prefix + 25 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(").append("LocalAppStylePromotionBar").append(')') }
}
