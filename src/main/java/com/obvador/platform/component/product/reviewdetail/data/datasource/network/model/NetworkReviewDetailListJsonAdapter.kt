/*
 * Converts between a JSON object and NetworkReviewDetailList with Moshi. The constructor resolves
 * a delegate for each of the four properties from the given Moshi instance. fromJson dispatches on
 * the four key names, and toJson writes them back in the same order. Each review is read by
 * whatever adapter this Moshi instance supplies for NetworkReviewDetail.
 */
package com.obvador.platform.component.product.reviewdetail.data.datasource.network.model

import com.obvador.platform.component.sort.data.datasource.network.model.NetworkSortOption
import com.obvador.platform.pagination.model.NetworkPagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkReviewDetailListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkReviewDetailList>() {
    /**
     * The JSON name reviews, not the property name data, sits at index 0, matching branch 0 in
     * fromJson and the first name written in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reviews", "pagination", "sortOptions",
        "customData"
    )

    /**
     * The label passed here is data, but the key actually read and written is reviews, as set by
     * options and toJson.
     */
    private val dataAdapter: JsonAdapter<List<NetworkReviewDetail>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, NetworkReviewDetail::class.java),
            emptySet(), "data")

    private val paginationAdapter: JsonAdapter<NetworkPagination> = moshi.adapter(NetworkPagination::class.java,
            emptySet(), "pagination")

    private val sortOptionsAdapter: JsonAdapter<List<NetworkSortOption>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, NetworkSortOption::class.java),
            emptySet(), "sortOptions")

    private val customDataAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "customData")

    override fun fromJson(reader: JsonReader): NetworkReviewDetailList {
        var data: List<NetworkReviewDetail>? = null
        var pagination: NetworkPagination? = null
        var sortOptions: List<NetworkSortOption>? = null
        var customData: Map<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, name and value alike; a known key seen twice keeps its
            // last value, and a missing key leaves its field null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = dataAdapter.fromJson(reader)
                1 -> pagination = paginationAdapter.fromJson(reader)
                2 -> sortOptions = sortOptionsAdapter.fromJson(reader)
                3 -> customData = customDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkReviewDetailList(data = data, pagination = pagination, sortOptions = sortOptions,
                customData = customData)
    }

    override fun toJson(writer: JsonWriter, value: NetworkReviewDetailList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written even when a property is null, so the output always carries
        // reviews, pagination, sortOptions and customData.
        writer.beginObject()
        writer.name("reviews")
        dataAdapter.toJson(writer, value.data)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.name("sortOptions")
        sortOptionsAdapter.toJson(writer, value.sortOptions)
        writer.name("customData")
        customDataAdapter.toJson(writer, value.customData)
        writer.endObject()
    }

    /**
     * The capacity 45 is the exact length of the result: 21 for the prefix, 23 for the type name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NetworkReviewDetailList")
        append(')')
    }
}
