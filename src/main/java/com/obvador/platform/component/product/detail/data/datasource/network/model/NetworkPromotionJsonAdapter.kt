/*
 * Reads and writes NetworkPromotion as a JSON object holding two string lists. Both keys use one
 * List<String> adapter taken from Moshi at construction, and the options order gives the indices 0
 * and 1 that fromJson matches.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkPromotionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPromotion>() {

    private val options: JsonReader.Options = JsonReader.Options.of("badges", "messages")

    /**
     * Though labeled badges, this adapter also reads and writes messages.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "badges")

    /**
     * Unknown keys are skipped name first, then value, and absent keys leave their list null.
     */
    override fun fromJson(reader: JsonReader): NetworkPromotion {
        var badges: List<String>? = null
        var messages: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> badges = nullableListOfStringAdapter.fromJson(reader)
                1 -> messages = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkPromotion(
            badges = badges,
            messages = messages,
        )
    }

    /**
     * Null is rejected, so wrap with nullSafe to allow it.
     */
    override fun toJson(writer: JsonWriter, value: NetworkPromotion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("badges")
        nullableListOfStringAdapter.toJson(writer, value.badges)

        writer.name("messages")
        nullableListOfStringAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    /**
     * 38 equals 21 prefix characters, 16 for the type name and 1 parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NetworkPromotion").append(')')
    }
}
