/*
 * Converts NetworkImages to and from JSON. Its only field is the nullable list of strings under
 * the key default. The list adapter comes from Moshi for List<String>. Reading skips any other
 * key, so an object without default yields an instance with a null list.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkImagesJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkImages>() {
    private val options: JsonReader.Options = JsonReader.Options.of("default")

    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "default")

    /**
     * The capacity 35 equals the length of the label built here: 21 characters for the prefix, 13
     * for the class name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NetworkImages").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkImages {
        var default: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> default = listOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkImages(
                default = default
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkImages?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default")
        listOfStringAdapter.toJson(writer, value.default)
        writer.endObject()
    }
}
