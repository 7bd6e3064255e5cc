/*
 * Reads and writes NetworkCartCustomData as a JSON object with the single key dyData. The value is
 * passed to the NetworkCartDynamicYieldData adapter that Moshi resolves at construction. fromJson
 * skips any other key along with its value, and leaves dyData null when the key is absent. toJson
 * rejects a null object and always writes the dyData name.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkCartCustomDataJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCartCustomData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dyData")
    private val dyDataAdapter: JsonAdapter<NetworkCartDynamicYieldData?> = moshi.adapter(NetworkCartDynamicYieldData::class.java, emptySet(), "dyData")

    override fun fromJson(reader: JsonReader): NetworkCartCustomData {
        var dyData: NetworkCartDynamicYieldData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name and its full value are skipped so reading continues at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // If dyData repeats, the later value overwrites the earlier one.
                0 -> dyData = dyDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkCartCustomData(dyData = dyData)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCartCustomData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to wri" + "te nullable values.")
        }

        writer.beginObject()
        writer.name("dyData")
        dyDataAdapter.toJson(writer, value_.dyData)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 = 21 prefix characters + 21 of the class name + 1 parenthesis.
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("NetworkCartCustomData").append(')')
        return sb.toString()
    }
}
