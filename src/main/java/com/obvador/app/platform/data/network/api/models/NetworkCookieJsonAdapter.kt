/*
 * Converts NetworkCookie to and from a JSON object with three optional string fields. Reading
 * collects whichever names appear and passes them to the constructor; any missing name simply
 * becomes null, so no presence flags are needed. Writing always emits the three names in a fixed
 * order through the same string adapter.
 */
package com.obvador.app.platform.data.network.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkCookieJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCookie>() {

    /**
     * selectName returns the position in this list, so index 0 is name, 1 is value and 2 is
     * rawValue in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "rawValue")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * The capacity 35 is the exact result length: 21 for the prefix, 13 for the class name and 1
     * for the bracket.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NetworkCookie").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkCookie {
        reader.beginObject()
        var name: String? = null
        var value: String? = null
        var rawValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                2 -> rawValue = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkCookie(
            name = name,
            value = value,
            rawValue = rawValue
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkCookie?) {
        // A null cookie is rejected here; callers needing null output must use the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("rawValue")
        nullableStringAdapter.toJson(writer, value.rawValue)
        writer.endObject()
    }
}
