/*
 * Converts NetworkHeader to and from a JSON object with the keys name and value using Moshi. Both
 * fields are optional, so fromJson never fails on a missing key: absent or null keys leave the
 * field null, and unknown keys are skipped. A single nullable String adapter handles both fields
 * when reading and when writing.
 */
package com.obvador.platform.component.webcheckout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkHeader>() {
    /**
     * selectName returns 0 for name and 1 for value, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "name")

    override fun fromJson(reader: JsonReader): NetworkHeader {
        var name: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"Accept"} yields a header with a null value.
        return NetworkHeader(
            name = name,
            value = value
        )
    }

    /**
     * A null header throws, while null fields inside a header go through the nullable String
     * adapter.
     */
    override fun toJson(writer: JsonWriter, header: NetworkHeader?) {
        if (header == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, header.name)
        writer.name("value")
        stringAdapter.toJson(writer, header.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NetworkHeader").append(')') }
}
