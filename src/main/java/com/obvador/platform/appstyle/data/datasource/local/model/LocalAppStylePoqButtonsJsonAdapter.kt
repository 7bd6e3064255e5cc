/*
 * Reads and writes LocalAppStylePoqButtons as a JSON object whose keys icon, primary, secondary
 * and tertiary each hold one button. A single button adapter converts all four nested values.
 * fromJson collects them in nullables and builds the result after the closing brace, throwing
 * JsonDataException for any key that is null or absent. toJson emits the keys in a fixed order.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LocalAppStylePoqButtonsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocalAppStylePoqButtons>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("icon", "primary", "secondary", "tertiary")

    /**
     * Looked up once and shared by all four keys. "icon" is just the field name passed to the
     * lookup, and the other three keys are read with this same adapter.
     */
    private val buttonAdapter: JsonAdapter<LocalAppStylePoqButton> =
        moshi.adapter(LocalAppStylePoqButton::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): LocalAppStylePoqButtons {
        reader.beginObject()

        var icon: LocalAppStylePoqButton? = null
        var primary: LocalAppStylePoqButton? = null
        var secondary: LocalAppStylePoqButton? = null
        var tertiary: LocalAppStylePoqButton? = null

        while (reader.hasNext()) {
            // Returns 0 to 3 in the order of options above, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> { icon = buttonAdapter.fromJson(reader)
                    ?: throw unexpectedNull("icon", "icon", reader) }
                1 -> { primary = buttonAdapter.fromJson(reader)
                    ?: throw unexpectedNull("primary", "primary", reader) }
                2 -> { secondary = buttonAdapter.fromJson(reader)
                    ?: throw unexpectedNull("secondary", "secondary", reader) }
                3 -> { tertiary = buttonAdapter.fromJson(reader)
                    ?: throw unexpectedNull("tertiary", "tertiary", reader) }

                -1 -> {
                    // Discards an unknown key together with its value, so the next hasNext call
                    // sees the following name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Checks run in declaration order. If primary and tertiary are both absent, the error
        // names primary.
        return LocalAppStylePoqButtons(
            icon = icon ?: throw missingProperty("icon", "icon", reader),
            primary = primary ?: throw missingProperty("primary", "primary", reader),
            secondary = secondary ?: throw missingProperty("secondary", "secondary", reader),
            tertiary = tertiary ?: throw missingProperty("tertiary", "tertiary", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalAppStylePoqButtons?) {
        // A null value is rejected outright. Callers with an optional value need nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("icon")
        buttonAdapter.toJson(writer, value.icon)

        writer.name("primary")
        buttonAdapter.toJson(writer, value.primary)

        writer.name("secondary")
        buttonAdapter.toJson(writer, value.secondary)

        writer.name("tertiary")
        buttonAdapter.toJson(writer, value.tertiary)
        writer.endObject()
    }

    /**
     * 45 is the exact length: 21 prefix characters, plus 23 for the type name, plus 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LocalAppStylePoqButtons").append(')') }
}
