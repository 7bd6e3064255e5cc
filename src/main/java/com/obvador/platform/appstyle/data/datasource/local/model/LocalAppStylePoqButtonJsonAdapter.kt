/*
 * Converts LocalAppStylePoqButton to and from a JSON object with the keys cornerRadius, label and
 * state, using one adapter from the Moshi instance for each key. fromJson holds the three values
 * in local nullables while it walks the object, and builds the button only after the closing
 * brace. A key that is null or missing therefore fails with a JsonDataException instead of giving
 * a partial object. toJson writes the same three keys in a fixed order.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LocalAppStylePoqButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocalAppStylePoqButton>() {
    /**
     * selectName returns each name's index here, so this order must match the 0, 1 and 2 branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cornerRadius", "label", "state")

    private val cornerRadiusAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "cornerRadius",
        )

    private val labelAdapter: JsonAdapter<LocalAppStyleLabel> =
        moshi.adapter(
            LocalAppStyleLabel::class.java,
            emptySet(),
            "label",
        )

    private val stateAdapter: JsonAdapter<LocalAppStyleButtonStates> =
        moshi.adapter(
            LocalAppStyleButtonStates::class.java,
            emptySet(),
            "state",
        )

    override fun fromJson(reader: JsonReader): LocalAppStylePoqButton {
        reader.beginObject()

        var cornerRadius: Int? = null
        var label: LocalAppStyleLabel? = null
        var state: LocalAppStyleButtonStates? = null
        // Keys may come in any order. A repeated key is accepted, and its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cornerRadius =
                    cornerRadiusAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "cornerRadius",
                            "cornerRadius",
                            reader,
                        )

                1 -> label = labelAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "label",
                        "label",
                        reader,
                    )

                2 -> state = stateAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "state",
                        "state",
                        reader,
                    )

                -1 -> {
                    // A result of -1 means the name is not one of the three and has not been
                    // consumed, so the name and its whole value, even a nested object, are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are reported only here, after the object is fully read. A key given as JSON
        // null has already failed inside the loop.
        return LocalAppStylePoqButton(
            cornerRadius = cornerRadius ?: throw missingProperty("cornerRadius", "cornerRadius", reader),
            label = label ?: throw missingProperty("label", "label", reader),
            state = state ?: throw missingProperty("state", "state", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LocalAppStylePoqButton?,
    ) {
        // Only non-null buttons can be written. An optional one needs this adapter wrapped with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("cornerRadius")
        cornerRadiusAdapter.toJson(writer, value.cornerRadius)
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    /**
     * The capacity is the exact length of the result: 21 prefix characters, plus 22 for the type
     * name, plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LocalAppStylePoqButton").append(')') }
}
