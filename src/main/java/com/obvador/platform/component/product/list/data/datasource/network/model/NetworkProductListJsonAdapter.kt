/*
 * Parses and writes the product list response with Moshi's streaming API, binding the JSON key
 * "listings" to the data property and every other key to the property of the same name. Each of
 * the five fields has its own adapter, resolved once from the Moshi instance when this adapter is
 * built, so nested listings, pagination, filters and sort options use whatever adapters Moshi has
 * for those types. fromJson collects values into locals in any key order and builds the result
 * once the object closes. toJson writes all five keys in a fixed order.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import com.obvador.platform.component.sort.data.datasource.network.model.NetworkSortOption
import com.obvador.platform.pagination.model.NetworkPagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkProductListJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkProductList>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("listings", "pagination", "filters", "sortOptions", "customData")

    /**
     * The field name "data" names the Kotlin property for lookup errors, while the JSON key stays
     * "listings" in both options and toJson.
     */
    private val listingsAdapter: JsonAdapter<List<NetworkListing>?> =
        moshi.adapter<List<NetworkListing>?>(
            Types.newParameterizedType(List::class.java, NetworkListing::class.java),
            emptySet(),
            "data",
        )

    private val paginationAdapter: JsonAdapter<NetworkPagination?> =
        moshi.adapter<NetworkPagination?>(NetworkPagination::class.java, emptySet(), "pagination")

    private val filtersAdapter: JsonAdapter<List<NetworkFilter>?> =
        moshi.adapter<List<NetworkFilter>?>(
            Types.newParameterizedType(List::class.java, NetworkFilter::class.java),
            emptySet(),
            "filters",
        )

    private val sortOptionsAdapter: JsonAdapter<List<NetworkSortOption>?> =
        moshi.adapter<List<NetworkSortOption>?>(
            Types.newParameterizedType(List::class.java, NetworkSortOption::class.java),
            emptySet(),
            "sortOptions",
        )

    /**
     * Any-typed values decode to maps, lists, strings, booleans or Double, so an integer 7 in
     * customData reads back as 7.0.
     */
    private val customDataAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter<Map<String, Any>?>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "customData",
        )

    override fun fromJson(reader: JsonReader): NetworkProductList {
        var data: List<NetworkListing>? = null
        var pagination: NetworkPagination? = null
        var filters: List<NetworkFilter>? = null
        var sortOptions: List<NetworkSortOption>? = null
        var customData: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index order must match options. -1 marks an unknown key, which is skipped
            // together with its value so the loop stays on the next name. Repeated keys overwrite
            // earlier ones, and absent keys leave their fields null.
            when (reader.selectName(options)) {
                0 -> data = listingsAdapter.fromJson(reader)
                1 -> pagination = paginationAdapter.fromJson(reader)
                2 -> filters = filtersAdapter.fromJson(reader)
                3 -> sortOptions = sortOptionsAdapter.fromJson(reader)
                4 -> customData = customDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkProductList(
            data = data,
            pagination = pagination,
            filters = filters,
            sortOptions = sortOptions,
            customData = customData,
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkProductList?) {
        // Null is rejected instead of being written as JSON null; callers who need that wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listings")
        listingsAdapter.toJson(writer, value.data)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.name("filters")
        filtersAdapter.toJson(writer, value.filters)
        writer.name("sortOptions")
        sortOptionsAdapter.toJson(writer, value.sortOptions)
        writer.name("customData")
        customDataAdapter.toJson(writer, value.customData)
        writer.endObject()
    }

    /**
     * 40 is the exact length: 21 for the prefix, 18 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NetworkProductList").append(')')
    }
}
