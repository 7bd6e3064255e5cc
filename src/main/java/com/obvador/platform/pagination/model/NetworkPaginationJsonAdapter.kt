/*
 * Reads and writes NetworkPagination as a JSON object with the keys numberOfItems, next and
 * previous. fromJson matches each name against the options table and hands the value to an Int or
 * String adapter taken from the supplied Moshi. It skips any other key. toJson always writes all
 * three keys in that fixed order.
 */
package com.obvador.platform.pagination.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * @suppress
 */
internal class NetworkPaginationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPagination>() {
    /**
     * The positions 0, 1 and 2 in this list are the values selectName returns in fromJson, so the
     * order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("numberOfItems", "next",
            "previous")

    private val numberOfItemsAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "numberOfItems")

    /**
     * This one String adapter reads and writes both next and previous.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "next")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NetworkPagination {
        // A key that never appears in the JSON leaves its variable null, so a missing field gives
        // a null property rather than an error.
        var numberOfItems: Int? = null
        var next: String? = null
        var previous: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> numberOfItems = numberOfItemsAdapter.fromJson(reader)
                1 -> next = stringAdapter.fromJson(reader)
                2 -> previous = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well, so that the loop resumes at the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkPagination(
            numberOfItems = numberOfItems,
            next = next,
            previous = previous
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NetworkPagination?) {
        if (value == null) {
            // A null object is rejected here; null fields inside a non-null object are passed to
            // the field adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("numberOfItems")
        numberOfItemsAdapter.toJson(writer, value.numberOfItems)
        writer.name("next")
        stringAdapter.toJson(writer, value.next)
        writer.name("previous")
        stringAdapter.toJson(writer, value.previous)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NetworkPagination").append(')')
    }
}
