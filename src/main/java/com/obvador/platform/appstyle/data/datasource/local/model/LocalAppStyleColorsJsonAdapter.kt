/*
 * Converts the whole color palette between a LocalAppStyleColors and a JSON object of ten named
 * entries. Each inner object goes to whichever adapter the Moshi instance supplies for
 * LocalAppStyleColor, so this class only routes keys and checks that every key is present.
 * fromJson fills ten nullable locals while it consumes the object, then checks them all once the
 * object is closed. toJson writes the ten keys in the same fixed order as the options table.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The LocalAppStyleColor adapter is looked up while this class is constructed, so the Moshi
 * instance passed in must be able to supply one.
 */
public class LocalAppStyleColorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalAppStyleColors>() {
    /**
     * Positions 0 to 9 in this list are the numbers matched in fromJson, so inserting or
     * reordering a name here without renumbering the branches would send values to the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dark", "error", "info", "light", "primary", "secondary", "success", "systemClear",
        "systemRed", "warning"
    )

    /**
     * One adapter instance is shared by all ten fields, since they have the same type.
     */
    private val colorAdapter: JsonAdapter<LocalAppStyleColor> =
        moshi.adapter(LocalAppStyleColor::class.java, emptySet(), "dark")

    override fun fromJson(reader: JsonReader): LocalAppStyleColors {
        var dark: LocalAppStyleColor? = null
        var error: LocalAppStyleColor? = null
        var info: LocalAppStyleColor? = null
        var light: LocalAppStyleColor? = null
        var primary: LocalAppStyleColor? = null
        var secondary: LocalAppStyleColor? = null
        var success: LocalAppStyleColor? = null
        var systemClear: LocalAppStyleColor? = null
        var systemRed: LocalAppStyleColor? = null
        var warning: LocalAppStyleColor? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"info":{...},"dark":{...}} the first key yields 2 and the second 0, so the
            // order of keys in the JSON does not matter.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails at once and names the key, while a duplicated key
                    // replaces the earlier value.
                    dark = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dark",
                        "dark",
                        reader
                    )
                }
                1 -> {
                    error = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "error",
                        "error",
                        reader
                    )
                }
                2 -> {
                    info = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "info",
                        "info",
                        reader
                    )
                }
                3 -> {
                    light = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "light",
                        "light",
                        reader
                    )
                }
                4 -> {
                    primary = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "primary",
                        "primary",
                        reader
                    )
                }
                5 -> {
                    secondary = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "secondary",
                        "secondary",
                        reader
                    )
                }
                6 -> {
                    success = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "success",
                        "success",
                        reader
                    )
                }
                7 -> {
                    systemClear =
                        colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "systemClear",
                            "systemClear",
                            reader
                        )
                }
                8 -> {
                    systemRed =
                        colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "systemRed",
                            "systemRed",
                            reader
                        )
                }
                9 -> {
                    warning = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "warning",
                        "warning",
                        reader
                    )
                }
                -1 -> {
                    // The unmatched name is still unread, so it is skipped first, and skipValue
                    // then discards its value along with any nested contents.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Presence is checked only after the closing brace, in the order of the arguments below,
        // so if both dark and warning are missing the error names dark.
        reader.endObject()
        return LocalAppStyleColors(
            dark = dark ?: throw Util.missingProperty("dark", "dark", reader),
            error = error ?: throw Util.missingProperty("error", "error", reader),
            info = info ?: throw Util.missingProperty("info", "info", reader),
            light = light ?: throw Util.missingProperty("light", "light", reader),
            primary = primary ?: throw Util.missingProperty("primary", "primary", reader),
            secondary = secondary ?: throw Util.missingProperty("secondary", "secondary", reader),
            success = success ?: throw Util.missingProperty("success", "success", reader),
            systemClear = systemClear ?: throw Util.missingProperty(
                "systemClear",
                "systemClear",
                reader
            ),
            systemRed = systemRed ?: throw Util.missingProperty(
                "systemRed",
                "systemRed",
                reader
            ),
            warning = warning ?: throw Util.missingProperty("warning", "warning", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalAppStyleColors?) {
        // Passing null throws, and wrapping this adapter with nullSafe() writes a JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this order no matter how they were ordered when read.
        writer.beginObject()
        writer.name("dark")
        colorAdapter.toJson(writer, value.dark)
        writer.name("error")
        colorAdapter.toJson(writer, value.error)
        writer.name("info")
        colorAdapter.toJson(writer, value.info)
        writer.name("light")
        colorAdapter.toJson(writer, value.light)
        writer.name("primary")
        colorAdapter.toJson(writer, value.primary)
        writer.name("secondary")
        colorAdapter.toJson(writer, value.secondary)
        writer.name("success")
        colorAdapter.toJson(writer, value.success)
        writer.name("systemClear")
        colorAdapter.toJson(writer, value.systemClear)
        writer.name("systemRed")
        colorAdapter.toJson(writer, value.systemRed)
        writer.name("warning")
        colorAdapter.toJson(writer, value.warning)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length of the returned text: 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LocalAppStyleColors").append(')')
    }
}
