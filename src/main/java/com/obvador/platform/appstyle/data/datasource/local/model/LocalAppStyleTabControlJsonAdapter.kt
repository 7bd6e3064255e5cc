/*
 * Converts between JSON objects and LocalAppStyleTabControl values, passing both nested label
 * objects to one shared Moshi adapter for LocalAppStyleLabel. fromJson reads the keys in any order
 * into nullable locals and builds the object only after the closing brace. toJson writes the two
 * keys in a fixed order, label first.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalAppStyleTabControlJsonAdapter(moshi: Moshi) : JsonAdapter<LocalAppStyleTabControl>() {
    /**
     * Position matters: selectName returns 0 for "label" and 1 for "selectedLabel", which matches
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "selectedLabel")
    private val labelAdapter: JsonAdapter<LocalAppStyleLabel> =
            moshi.adapter(LocalAppStyleLabel::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): LocalAppStyleTabControl {
        var label: LocalAppStyleLabel? = null
        var selectedLabel: LocalAppStyleLabel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 ->
                        label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                                "label", reader)
                1 -> selectedLabel = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "selectedLabel", "selectedLabel", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null fails above with unexpectedNull, while an absent key fails here
        // with missingProperty; either way the method throws instead of returning a partial
        // object.
        return LocalAppStyleTabControl(
                label = label ?: throw Util.missingProperty("label", "label", reader),
                selectedLabel = selectedLabel ?: throw Util.missingProperty("selectedLabel",
                        "selectedLabel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalAppStyleTabControl?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.name("selectedLabel")
        labelAdapter.toJson(writer, value.selectedLabel)
        writer.endObject()
    }

    /**
     * The capacity of 45 is the exact length of the result: 21 characters of prefix, 23 of class
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LocalAppStyleTabControl").append(')')
    }
}
