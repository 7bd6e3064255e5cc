/*
 * Maps LocalAppStylePoqBar to and from a JSON object with the required keys toolbar and
 * tabControl, each handled by a nested adapter fetched from Moshi when this adapter is built.
 * fromJson accepts the keys in any order and skips unrecognized ones. It checks for missing values
 * only after the whole object is consumed, so an absent key fails after endObject while an
 * explicit null fails at its key. toJson writes toolbar before tabControl.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LocalAppStylePoqBarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalAppStylePoqBar>() {
    private val options: JsonReader.Options = JsonReader.Options.of("toolbar", "tabControl")

    private val toolbarAdapter: JsonAdapter<LocalAppStyleToolbar> =
            moshi.adapter(LocalAppStyleToolbar::class.java, emptySet(), "toolbar")

    private val tabControlAdapter: JsonAdapter<LocalAppStyleTabControl> =
            moshi.adapter(LocalAppStyleTabControl::class.java, emptySet(), "tabControl")

    override fun fromJson(reader: JsonReader): LocalAppStylePoqBar {
        reader.beginObject()
        var toolbar: LocalAppStyleToolbar? = null
        var tabControl: LocalAppStyleTabControl? = null
        // The loop runs until the closing brace of the object, and a key seen twice keeps its last
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> toolbar = toolbarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toolbar",
                        "toolbar", reader)
                1 -> tabControl = tabControlAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tabControl", "tabControl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either field still null here can only mean its key was absent, because an explicit null
        // already threw inside the loop.
        return LocalAppStylePoqBar(
                toolbar = toolbar ?: throw Util.missingProperty("toolbar", "toolbar", reader),
                tabControl = tabControl ?: throw Util.missingProperty("tabControl", "tabControl",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocalAppStylePoqBar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("toolbar")
        toolbarAdapter.toJson(writer, value_.toolbar)
        writer.name("tabControl")
        tabControlAdapter.toJson(writer, value_.tabControl)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 characters exactly: 21 of prefix, 19 of class name and one closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("LocalAppStylePoqBar").append(')')
        }
    }
}
