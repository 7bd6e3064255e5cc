/*
 * Converts NetworkFilter to and from JSON by hand, one field at a time. Each nested value goes to
 * an adapter that is looked up from the Moshi instance once, at construction. Reading takes the
 * object's names in whatever order they arrive, matches them by position against a fixed option
 * table, and builds the data class only after the closing brace. Writing emits the seven names in
 * a fixed order. The indexes in fromJson must stay aligned with the order of names in options, or
 * values land in the wrong fields.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkFilter>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "label", "displayType", "toggle", "list", "price", "customData"
        )

    /**
     * This one String adapter serves id, label and displayType alike; the "id" name passed here
     * does not limit it to that field.
     */
    private val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val toggleAdapter =
        moshi.adapter<NetworkFilterToggle>(
            NetworkFilterToggle::class.java,
            emptySet(),
            "toggle"
        )
    private val listAdapter = moshi.adapter<NetworkFilterMultiSelection>(
        NetworkFilterMultiSelection::class.java,
        emptySet(),
        "list"
    )
    private val priceAdapter = moshi.adapter<NetworkFilterPrice>(
        NetworkFilterPrice::class.java,
        emptySet(),
        "price"
    )
    private val customDataAdapter = moshi.adapter<Map<String, Any>?>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "customData"
    )

    override fun fromJson(reader: JsonReader): NetworkFilter {
        reader.beginObject()
        var id: String? = null
        var label: String? = null
        var displayType: String? = null
        var toggle: NetworkFilterToggle? = null
        var list: NetworkFilterMultiSelection? = null
        var price: NetworkFilterPrice? = null
        var customData: Map<String, Any>? = null

        // A key that never appears leaves its field null, and a repeated key overwrites the value
        // read earlier, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> label = idAdapter.fromJson(reader)
                2 -> displayType = idAdapter.fromJson(reader)
                3 -> toggle = toggleAdapter.fromJson(reader)
                4 -> list = listAdapter.fromJson(reader)
                5 -> price = priceAdapter.fromJson(reader)
                6 -> customData = customDataAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised name yields -1; the name and its whole value, nested or not,
                    // must both be skipped so the reader stays positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return NetworkFilter(
            id = id,
            label = label,
            displayType = displayType,
            toggle = toggle,
            list = list,
            price = price,
            customData = customData
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkFilter?
    ) {
        // A null filter is rejected here instead of being written as JSON null; callers that want
        // null output must go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.apply {
            beginObject()
            name("id")
            idAdapter.toJson(writer, value.id)
            name("label")
            idAdapter.toJson(writer, value.label)
            name("displayType")
            idAdapter.toJson(writer, value.displayType)
            name("toggle")
            toggleAdapter.toJson(writer, value.toggle)
            name("list")
            listAdapter.toJson(writer, value.list)
            name("price")
            priceAdapter.toJson(writer, value.price)
            name("customData")
            customDataAdapter.toJson(writer, value.customData)
            endObject()
        }
    }

    /**
     * Capacity 35 is the exact length of the result: 21 characters for the prefix, 13 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NetworkFilter").append(')')
    }
}
