/*
 * Converts between a JSON object and NetworkUserGeneratedContent by hand, using the keys items,
 * pagination, sortOptions and customData. Each key has its own nested Moshi adapter, built once in
 * the constructor. fromJson matches keys through the options table and gathers values into locals
 * before building the model. toJson writes the same four keys back in the same order.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model

import com.obvador.platform.component.sort.data.datasource.network.model.NetworkSortOption
import com.obvador.platform.pagination.model.NetworkPagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class NetworkUserGeneratedContentJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkUserGeneratedContent>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; inserting a name in the middle shifts every later branch.
     */
    private val options: Options = Options.of(
        "items",
        "pagination",
        "sortOptions",
        "customData",
    )

    /**
     * Reads the JSON key items into the model's data property; the third argument labels this
     * adapter in Moshi's error messages.
     */
    private val itemsAdapter: JsonAdapter<List<NetworkUserGeneratedContentItem>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NetworkUserGeneratedContentItem::class.java,
        ),
        emptySet(),
        "data",
    )

    private val paginationAdapter: JsonAdapter<NetworkPagination?> = moshi.adapter(
        NetworkPagination::class.java,
        emptySet(),
        "pagination",
    )

    private val sortOptionsAdapter: JsonAdapter<List<NetworkSortOption>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NetworkSortOption::class.java,
        ),
        emptySet(),
        "sortOptions",
    )

    /**
     * Values are typed Any, so Moshi's standard adapter yields nested maps, lists, strings,
     * doubles, booleans or null; a JSON 3 arrives as 3.0.
     */
    private val customDataAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "customData",
    )

    override fun fromJson(reader: JsonReader): NetworkUserGeneratedContent {
        // Every field starts null, so a key missing from the object leaves that property null, and
        // a key seen twice keeps its last value.
        var items: List<NetworkUserGeneratedContentItem>? = null
        var pagination: NetworkPagination? = null
        var sortOptions: List<NetworkSortOption>? = null
        var customData: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader)
                1 -> pagination = paginationAdapter.fromJson(reader)
                2 -> sortOptions = sortOptionsAdapter.fromJson(reader)
                3 -> customData = customDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkUserGeneratedContent(
            data = items,
            pagination = pagination,
            sortOptions = sortOptions,
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, content: NetworkUserGeneratedContent?) {
        // A null model throws instead of writing JSON null; callers that must write null wrap this
        // adapter in nullSafe(), as the message says.
        if (content == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four names are written on every call; a null value still goes through its nested
        // adapter, and whether the key appears in the output depends on the writer's
        // serializeNulls setting.
        writer.name("items")
        itemsAdapter.toJson(writer, content.data)
        writer.name("pagination")
        paginationAdapter.toJson(writer, content.pagination)
        writer.name("sortOptions")
        sortOptionsAdapter.toJson(writer, content.sortOptions)
        writer.name("customData")
        customDataAdapter.toJson(writer, content.customData)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 27 for
        // the type name and 1 for the closing parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(")
                .append("NetworkUserGeneratedContent")
                .append(')')
        }
    }
}
