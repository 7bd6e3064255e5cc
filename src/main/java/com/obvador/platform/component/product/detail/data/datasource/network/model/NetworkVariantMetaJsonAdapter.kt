/*
 * Converts NetworkVariantMeta to and from a JSON object holding one optional "videoURL" string,
 * and hands the string itself to a nullable String adapter taken from the supplied Moshi. Reading
 * accepts extra keys and a missing key, and a missing key leaves videoURL null. Writing always
 * emits the key and rejects a null model.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkVariantMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkVariantMeta>() {

    private val options = JsonReader.Options.of("videoURL")

    private val stringNullableAdapter = moshi
        .adapter<String?>(String::class.java, emptySet(), "videoURL")

    override fun toString(): String =
        buildString(capacity = 40) {
            append("GeneratedJsonAdapter")
            append('(').append("NetworkVariantMeta").append(')')
        }

    override fun fromJson(reader: JsonReader): NetworkVariantMeta {
        reader.beginObject()

        var videoURL: String? = null

        while (reader.hasNext()) {

            // selectName returns 0 when the key equals "videoURL" and -1 for any other key.
            // Unknown keys are consumed together with their values so the reader stays aligned on
            // the next name.
            when (reader.selectName(options)) {
                0 -> videoURL = stringNullableAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return NetworkVariantMeta(videoURL = videoURL)
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkVariantMeta?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("videoURL")
        stringNullableAdapter.toJson(writer, value.videoURL)
        writer.endObject()
    }
}
