/*
 * Reads and writes the JSON object for LocalAppStylePricing, which has the three keys normal,
 * discounted and previous, each holding a LocalAppStylePrice. One nested price adapter is taken
 * from the Moshi instance at construction and used to decode and encode all three values. fromJson
 * collects the prices in local variables and builds the model only after the closing brace. Keys
 * may come in any order and unknown keys are skipped, but a null or absent price throws instead of
 * giving a partial object.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] for [LocalAppStylePricing] class.
 */
class LocalAppStylePricingJsonAdapter(moshi: Moshi) : JsonAdapter<LocalAppStylePricing>() {

    companion object {
        const val ATTR_NORMAL = "normal"
        const val ATTR_DISCOUNT = "discounted"
        const val ATTR_PREVIOUS = "previous"
    }

    /**
     * selectName returns 0, 1 or 2 by position in this list, and the when branches in fromJson
     * depend on that order, so reordering the names would put prices into the wrong fields.
     */
    private val options = JsonReader.Options.of(ATTR_NORMAL, ATTR_DISCOUNT, ATTR_PREVIOUS)

    private val priceAdapter = moshi.adapter<LocalAppStylePrice>(LocalAppStylePrice::class.java, emptySet(), ATTR_NORMAL)

    override fun fromJson(reader: JsonReader): LocalAppStylePricing {
        var normal: LocalAppStylePrice? = null
        var discounted: LocalAppStylePrice? = null
        var previous: LocalAppStylePrice? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence in the
                // object wins.
                0 -> normal =
                    priceAdapter.fromJson(reader) ?: throw unexpectedNull(ATTR_NORMAL, ATTR_NORMAL, reader)
                1 ->
                    discounted =
                        priceAdapter.fromJson(reader) ?: throw unexpectedNull(ATTR_DISCOUNT, ATTR_DISCOUNT, reader)
                2 ->
                    previous =
                        priceAdapter.fromJson(reader) ?: throw unexpectedNull(ATTR_PREVIOUS, ATTR_PREVIOUS, reader)
                -1 -> {
                    // For an unknown key both the name and its value must be consumed, or the next
                    // loop pass would read the leftover value where a name is expected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run after endObject, so input such as {"normal":{…},"previous":{…}} is read
        // to the end and then fails on discounted with a missing-property error.
        return LocalAppStylePricing(
            normal = normal ?: throw missingProperty(ATTR_NORMAL, ATTR_NORMAL, reader),
            discounted = discounted ?: throw missingProperty(ATTR_DISCOUNT, ATTR_DISCOUNT, reader),
            previous = previous ?: throw missingProperty(ATTR_PREVIOUS, ATTR_PREVIOUS, reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalAppStylePricing?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name(ATTR_NORMAL)
        priceAdapter.toJson(writer, value.normal)
        writer.name(ATTR_DISCOUNT)
        priceAdapter.toJson(writer, value.discounted)
        writer.name(ATTR_PREVIOUS)
        priceAdapter.toJson(writer, value.previous)
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact length of the result: 21 for the prefix, 20 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("LocalAppStylePricing").append(')') }
}
