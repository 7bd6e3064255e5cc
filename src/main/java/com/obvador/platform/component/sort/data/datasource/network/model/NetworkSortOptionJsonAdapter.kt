/*
 * Reads and writes the network sort option as a JSON object with Moshi, matching the four keys by
 * index and handing each value to a type-specific adapter built once from the Moshi instance.
 * Reading tolerates missing and unknown keys; writing emits all four keys in a fixed order.
 */
package com.obvador.platform.component.sort.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for [NetworkSortOption].
 */
class NetworkSortOptionJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSortOption>() {
    /**
     * The index order here is what selectName returns, so the when branches in fromJson must
     * follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "default",
        "customData"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "default"
    )

    private val customDataAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        ),
        emptySet(),
        "customData"
    )

    /**
     * 39 only sets the builder's starting capacity; the resulting text is the same at any value.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("NetworkSortOption")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkSortOption {
        // Each field starts null and stays null when its key is absent, which the nullable model
        // fields allow.
        var id: String? = null
        var title: String? = null
        var default: Boolean? = null
        var customData: Map<String, Any?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, since the last one read wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> default = booleanAdapter.fromJson(reader)
                3 -> customData = customDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, or the next selectName would
                    // land on the value instead of a name.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return NetworkSortOption(
            id = id,
            title = title,
            default = default,
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkSortOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("default")
        booleanAdapter.toJson(writer, value_.default)

        writer.name("customData")
        customDataAdapter.toJson(writer, value_.customData)

        writer.endObject()
    }
}
