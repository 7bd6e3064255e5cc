/*
 * Reads and writes a LocalAppStyleFontStyle as a JSON object with the keys "name" and "size", both
 * required and non-null. fromJson collects each value into a nullable local while it walks the
 * object and builds the instance only after endObject, so a missing key is reported once the whole
 * object has been read; toJson always writes the two keys in the same order.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LocalAppStyleFontStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalAppStyleFontStyle>() {

    /**
     * selectName returns 0 for "name", 1 for "size" and -1 for any other key, and the branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "size")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val sizeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "size")

    override fun fromJson(reader: JsonReader): LocalAppStyleFontStyle {
        var name: String? = null
        var size: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, and if a key appears twice the later value
                // overwrites the earlier one.
                0 -> name = nameAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "name", "name", reader
                )
                1 -> size = sizeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "size", "size", reader
                )
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("USELESS_ELVIS")
        return LocalAppStyleFontStyle(
            name = name ?: throw missingProperty("name", "name", reader),
            size = size ?: throw missingProperty("size", "size", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalAppStyleFontStyle?) {
        if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("size")
        sizeAdapter.toJson(writer, value.size)
        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact length of the text: 21 for the prefix, 22 for the class name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LocalAppStyleFontStyle").append(')')
    }
}
