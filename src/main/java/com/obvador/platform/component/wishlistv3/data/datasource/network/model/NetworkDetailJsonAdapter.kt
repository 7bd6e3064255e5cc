/*
 * Converts NetworkDetail to and from a JSON object with the keys brand, description and
 * descriptionRaw. One String adapter from Moshi reads and writes all three fields. Reading matches
 * each key against a prebuilt option table, skips unknown keys and leaves absent keys null.
 * Writing always emits all three keys in the same fixed order.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkDetailJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkDetail>() {
    /**
     * selectName returns the position of a name in this list, so brand is 0, description 1 and
     * descriptionRaw 2. Reordering this list requires matching changes in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand", "description",
            "descriptionRaw")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "brand")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NetworkDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkDetail {
        var brand: String? = null
        var description: String? = null
        var descriptionRaw: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"brand":"A","brand":"B","x":1}, brand ends as B because a repeated key
            // overwrites the earlier value, and x yields -1, so it is skipped.
            when (reader.selectName(options)) {
                0 -> brand = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> descriptionRaw = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkDetail(
                brand = brand,
                description = description,
                descriptionRaw = descriptionRaw
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("descriptionRaw")
        stringAdapter.toJson(writer, value.descriptionRaw)
        writer.endObject()
    }
}
