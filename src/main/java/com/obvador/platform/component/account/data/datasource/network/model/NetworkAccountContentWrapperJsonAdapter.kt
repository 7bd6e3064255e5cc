/*
 * Converts NetworkAccountContentWrapper to and from a JSON object that holds a "content" array and
 * a "profile" object. fromJson matches keys through the options table, hands each value to a
 * Moshi-supplied adapter for the list or for NetworkProfile, and skips any other key. Both
 * properties may be null, and a missing key stays null. toJson writes both keys back in table
 * order.
 */
package com.obvador.platform.component.account.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] generated for [NetworkAccountContentWrapper] using moshi.
 */
@Suppress("DEPRECATION")
internal class NetworkAccountContentWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkAccountContentWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content", "profile")

    /**
     * Because the type is a parameterized List<NetworkAccountContent>, Moshi reads the array
     * element by element with its adapter for NetworkAccountContent.
     */
    private val listAdapter: JsonAdapter<List<NetworkAccountContent>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            NetworkAccountContent::class.java
        ),
        emptySet(),
        "content"
    )
    private val profileAdapter: JsonAdapter<NetworkProfile?> = moshi.adapter(
        NetworkProfile::class.java,
        emptySet(),
        "profile"
    )

    override fun fromJson(reader: JsonReader): NetworkAccountContentWrapper {
        reader.beginObject()
        var content: List<NetworkAccountContent>? = null
        var profile: NetworkProfile? = null
        while (reader.hasNext()) {
            // The values 0 and 1 follow the order in options, and -1 means the key matched neither
            // name.
            when (reader.selectName(options)) {
                0 -> content = listAdapter.fromJson(reader)
                1 -> profile = profileAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name has to be skipped before its value, or the reader would
                    // stay stuck on that key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAccountContentWrapper(
            content = content,
            profile = profile
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAccountContentWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        listAdapter.toJson(writer, value_.content)
        writer.name("profile")
        profileAdapter.toJson(writer, value_.profile)
        writer.endObject()
    }

    override fun toString(): String = (
        buildString(50) {
            append("GeneratedJsonAdapter(").append("NetworkAccountContentWrapper").append(')')
        }
        )
}
