/*
 * Maps the JSON object that holds the primary and secondary promotion bars to
 * LocalAppStylePromotionBars and back. Both entries share one LocalAppStylePromotionBar adapter,
 * created once from Moshi in the constructor. That nested adapter handles each bar's inner fields,
 * and this class handles only the two outer keys. Both keys are required and must be non-null, and
 * any other key in the object is skipped.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] for [LocalAppStylePromotionBars] class.
 */
class LocalAppStylePromotionBarsJsonAdapter(moshi: Moshi) : JsonAdapter<LocalAppStylePromotionBars>() {

    companion object {
        const val ATTR_PRIMARY = "primary"
        const val ATTR_SECONDARY = "secondary"
    }

    /**
     * Index 0 from selectName means primary and index 1 means secondary in the when below.
     */
    private val options = JsonReader.Options.of(ATTR_PRIMARY, ATTR_SECONDARY)

    private val promotionBarAdapter = moshi.adapter<LocalAppStylePromotionBar>(LocalAppStylePromotionBar::class.java, emptySet(), ATTR_PRIMARY)

    override fun fromJson(reader: JsonReader): LocalAppStylePromotionBars {
        var primary: LocalAppStylePromotionBar? = null
        var secondary: LocalAppStylePromotionBar? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later bar replaces the earlier one.
                0 -> primary = promotionBarAdapter.fromJson(reader)
                    ?: throw unexpectedNull(ATTR_PRIMARY, ATTR_PRIMARY, reader)
                1 -> secondary = promotionBarAdapter.fromJson(reader)
                    ?: throw unexpectedNull(ATTR_SECONDARY, ATTR_SECONDARY, reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A bar that was never read throws a missing-property error here, after endObject has
        // consumed the whole object.
        return LocalAppStylePromotionBars(
            primary = primary ?: throw missingProperty(ATTR_PRIMARY, ATTR_PRIMARY, reader),
            secondary = secondary ?: throw missingProperty(ATTR_SECONDARY, ATTR_SECONDARY, reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalAppStylePromotionBars?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values."
            )
        }

        // Fields are always written in the fixed order primary, then secondary, whatever order
        // they were read in.
        writer.beginObject()
        writer.name(ATTR_PRIMARY)
        promotionBarAdapter.toJson(writer, value.primary)
        writer.name(ATTR_SECONDARY)
        promotionBarAdapter.toJson(writer, value.secondary)
        writer.endObject()
    }

    /**
     * 48 = 21 for the prefix + 26 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(").append("LocalAppStylePromotionBars").append(')') }
}
