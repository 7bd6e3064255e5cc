/*
 * Converts a paging block between JSON and NetworkPaging, following the same read-then-assign
 * pattern as the other adapters in this package. fromJson collects each recognised key's value and
 * a flag, then sets only the flagged properties on a new NetworkPaging. toJson writes all six keys
 * in a fixed order. It shares two child adapters, one for integers and one for doubles.
 */
package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkPagingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkPaging>() {
  /**
   * The indices 0 to 5 that selectName returns follow this order and must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentPage",
      "currentPageResults", "filteredResults", "pageSize", "totalPages", "totalResults")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "currentPage")

  /**
   * Only totalPages and totalResults go through this Double? adapter, so a value such as 12.5 is
   * accepted there. The four Int? keys need whole numbers, and a fractional value under one of
   * them makes the read fail.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "totalPages")

  /**
   * 35 is the exact length: 21 for "GeneratedJsonAdapter(", 13 for "NetworkPaging" and 1 for ')'.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NetworkPaging").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkPaging {
    reader.beginObject()
    // The Set flags separate an absent key from an explicit null, so only keys actually present
    // replace the constructor's defaults.
    var currentPage: Int? = null
    var currentPageSet: Boolean = false
    var currentPageResults: Int? = null
    var currentPageResultsSet: Boolean = false
    var filteredResults: Int? = null
    var filteredResultsSet: Boolean = false
    var pageSize: Int? = null
    var pageSizeSet: Boolean = false
    var totalPages: Double? = null
    var totalPagesSet: Boolean = false
    var totalResults: Double? = null
    var totalResultsSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currentPage = nullableIntAdapter.fromJson(reader)
          currentPageSet = true
        }
        1 -> {
          currentPageResults = nullableIntAdapter.fromJson(reader)
          currentPageResultsSet = true
        }
        2 -> {
          filteredResults = nullableIntAdapter.fromJson(reader)
          filteredResultsSet = true
        }
        3 -> {
          pageSize = nullableIntAdapter.fromJson(reader)
          pageSizeSet = true
        }
        4 -> {
          totalPages = nullableDoubleAdapter.fromJson(reader)
          totalPagesSet = true
        }
        5 -> {
          totalResults = nullableDoubleAdapter.fromJson(reader)
          totalResultsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"pageSize": 20} only pageSize is assigned, and the other five properties keep the
    // values NetworkPaging() starts with.
    val result = NetworkPaging()
    if (currentPageSet) {
      result.currentPage = currentPage
    }
    if (currentPageResultsSet) {
      result.currentPageResults = currentPageResults
    }
    if (filteredResultsSet) {
      result.filteredResults = filteredResults
    }
    if (pageSizeSet) {
      result.pageSize = pageSize
    }
    if (totalPagesSet) {
      result.totalPages = totalPages
    }
    if (totalResultsSet) {
      result.totalResults = totalResults
    }
    return result
  }

  /**
   * Throws on a null value instead of writing JSON null; callers that need null output must use
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkPaging?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentPage")
    nullableIntAdapter.toJson(writer, value_.currentPage)
    writer.name("currentPageResults")
    nullableIntAdapter.toJson(writer, value_.currentPageResults)
    writer.name("filteredResults")
    nullableIntAdapter.toJson(writer, value_.filteredResults)
    writer.name("pageSize")
    nullableIntAdapter.toJson(writer, value_.pageSize)
    writer.name("totalPages")
    nullableDoubleAdapter.toJson(writer, value_.totalPages)
    writer.name("totalResults")
    nullableDoubleAdapter.toJson(writer, value_.totalResults)
    writer.endObject()
  }
}
