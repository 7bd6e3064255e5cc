/*
 * Converts a filtered product result between JSON and NetworkFilteredResult using Moshi's
 * streaming reader and writer. Each of the seven properties is handled by a child adapter that is
 * fetched once from the Moshi instance at construction, and the same adapters are used for reading
 * and writing. Reading walks the object key by key and records each value with a flag saying its
 * key appeared. Only after that does it copy the flagged values onto a freshly built object.
 * Writing emits the seven keys in a fixed order and needs a non-null value.
 */
package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NetworkFilteredResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkFilteredResult>() {
  /**
   * selectName returns a key's index in this list, so this order must match the branch numbers in
   * fromJson: "filters" is 2, "products" is 6, and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appId", "averageRating",
      "filters", "message", "numberOfReviews", "paging", "products")

  /**
   * This one Int? adapter reads and writes both appId and numberOfReviews; the name passed here
   * does not limit which properties use it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "appId")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "averageRating")

  private val nullableNetworkFilterAdapter: JsonAdapter<NetworkFilter?> =
      moshi.adapter(NetworkFilter::class.java, emptySet(), "filters")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableNetworkPagingAdapter: JsonAdapter<NetworkPaging?> =
      moshi.adapter(NetworkPaging::class.java, emptySet(), "paging")

  private val nullableListOfNetworkProductAdapter: JsonAdapter<List<NetworkProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkProduct::class.java),
      emptySet(), "products")

  /**
   * The capacity 43 is the exact length of the text: 21 characters for "GeneratedJsonAdapter(", 21
   * for the class name and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetworkFilteredResult").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkFilteredResult {
    reader.beginObject()
    // Each value has a Set flag because a null value alone cannot tell a missing key from an
    // explicit JSON null; for {"message": null}, messageSet becomes true while message stays null.
    var appId: Int? = null
    var appIdSet: Boolean = false
    var averageRating: Float? = null
    var averageRatingSet: Boolean = false
    var filters: NetworkFilter? = null
    var filtersSet: Boolean = false
    var message: String? = null
    var messageSet: Boolean = false
    var numberOfReviews: Int? = null
    var numberOfReviewsSet: Boolean = false
    var paging: NetworkPaging? = null
    var pagingSet: Boolean = false
    var products: List<NetworkProduct>? = null
    var productsSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appId = nullableIntAdapter.fromJson(reader)
          appIdSet = true
        }
        1 -> {
          averageRating = nullableFloatAdapter.fromJson(reader)
          averageRatingSet = true
        }
        2 -> {
          filters = nullableNetworkFilterAdapter.fromJson(reader)
          filtersSet = true
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          messageSet = true
        }
        4 -> {
          numberOfReviews = nullableIntAdapter.fromJson(reader)
          numberOfReviewsSet = true
        }
        5 -> {
          paging = nullableNetworkPagingAdapter.fromJson(reader)
          pagingSet = true
        }
        6 -> {
          products = nullableListOfNetworkProductAdapter.fromJson(reader)
          productsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A property whose key never appeared keeps whatever the no-argument constructor gave it,
    // while a key present with null overwrites it with null; a repeated key leaves its last value.
    val result = NetworkFilteredResult()
    if (appIdSet) {
      result.appId = appId
    }
    if (averageRatingSet) {
      result.averageRating = averageRating
    }
    if (filtersSet) {
      result.filters = filters
    }
    if (messageSet) {
      result.message = message
    }
    if (numberOfReviewsSet) {
      result.numberOfReviews = numberOfReviews
    }
    if (pagingSet) {
      result.paging = paging
    }
    if (productsSet) {
      result.products = products
    }
    return result
  }

  /**
   * A null value is rejected here; wrapping this adapter with nullSafe() writes JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkFilteredResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are written, and a null property goes out as a null value, which the writer
    // keeps or drops with its name according to its serializeNulls setting.
    writer.beginObject()
    writer.name("appId")
    nullableIntAdapter.toJson(writer, value_.appId)
    writer.name("averageRating")
    nullableFloatAdapter.toJson(writer, value_.averageRating)
    writer.name("filters")
    nullableNetworkFilterAdapter.toJson(writer, value_.filters)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("numberOfReviews")
    nullableIntAdapter.toJson(writer, value_.numberOfReviews)
    writer.name("paging")
    nullableNetworkPagingAdapter.toJson(writer, value_.paging)
    writer.name("products")
    nullableListOfNetworkProductAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
