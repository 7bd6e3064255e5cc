/*
 * Converts between JSON objects and NetworkSaving for Moshi. fromJson matches each key by its
 * position in a fixed name list and reads the value with a Float or String adapter that is looked
 * up once in the constructor. toJson writes the three keys in the same fixed order.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkSavingJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSaving>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "amountFormatted",
        "percent")

    /**
     * Looked up once and used for both amount and percent, since both are nullable Float.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
        emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "amountFormatted")

    public override fun fromJson(reader: JsonReader): NetworkSaving {
        var amount: Float? = null
        var amountFormatted: String? = null
        var percent: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = floatAdapter.fromJson(reader)
                1 -> amountFormatted = stringAdapter.fromJson(reader)
                2 -> percent = floatAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkSaving(
                amount = amount,
                amountFormatted = amountFormatted,
                percent = percent
                )
    }

    /**
     * A whole null saving is rejected rather than written. A null field is still passed to its
     * adapter after its name, and whether it appears in the output follows the writer's
     * serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: NetworkSaving?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        floatAdapter.toJson(writer, value_.amount)
        writer.name("amountFormatted")
        stringAdapter.toJson(writer, value_.amountFormatted)
        writer.name("percent")
        floatAdapter.toJson(writer, value_.percent)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("NetworkSaving").append(')')
        }
}
