/*
 * Maps JSON objects to LocalAppStyleTabControlNormal and back, using one shared String adapter for
 * both keys. fromJson accepts the keys in any order, skips unknown ones and builds the value only
 * once the object closes. toJson always writes pageColor before selectedPageColor.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalAppStyleTabControlNormalJsonAdapter(moshi: Moshi) : JsonAdapter<LocalAppStyleTabControlNormal>() {
    /**
     * Index 0 is pageColor and 1 is selectedPageColor; reordering these names without changing the
     * when branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageColor", "selectedPageColor")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "pageColor")

    override fun fromJson(reader: JsonReader): LocalAppStyleTabControlNormal {
        var pageColor: String? = null
        var selectedPageColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws at once rather than counting as absent, so
                // {"pageColor": null} fails here.
                0 -> pageColor = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("pageColor", "pageColor", reader)
                1 -> selectedPageColor = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("selectedPageColor", "selectedPageColor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key never appeared, missingProperty throws here; for example, an object
        // holding only pageColor fails on selectedPageColor.
        return LocalAppStyleTabControlNormal(
                pageColor = pageColor ?: throw Util.missingProperty("pageColor", "pageColor",
                        reader),
                selectedPageColor = selectedPageColor ?: throw
                Util.missingProperty("selectedPageColor", "selectedPageColor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalAppStyleTabControlNormal?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageColor")
        stringAdapter.toJson(writer, value.pageColor)
        writer.name("selectedPageColor")
        stringAdapter.toJson(writer, value.selectedPageColor)
        writer.endObject()
    }

    /**
     * The capacity of 51 is the exact length of the result: 21 + 29 + 1 characters.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("LocalAppStyleTabControlNormal").append(')')
    }
}
