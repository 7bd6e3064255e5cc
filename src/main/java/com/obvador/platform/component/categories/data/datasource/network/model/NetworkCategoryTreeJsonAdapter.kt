/*
 * Reads and writes NetworkCategoryTree as a JSON object with Moshi. It matches the three keys
 * against a fixed options table and decodes each value through a delegate adapter. The categories
 * list passes each element to Moshi's NetworkCategory adapter, which handles the nested tree below
 * the root.
 */
package com.obvador.platform.component.categories.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("RedundantNullableReturnType", "NestedLambdaShadowedImplicitParameter", "VariableNaming", "FunctionName")
internal class NetworkCategoryTreeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkCategoryTree>() {
  /**
   * Index order here must match branches 0 to 2 in fromJson; for example, "customData" is index 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "bannerImageUrl",
      "categories",
      "customData"
  )
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bannerImageUrl")
  private val nullableListOfNetworkCategoryAdapter: JsonAdapter<List<NetworkCategory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkCategory::class.java),
      emptySet(), "categories")
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "customData")

  override fun fromJson(reader: JsonReader): NetworkCategoryTree {
    var bannerImageUrl: String? = null
    var categories: List<NetworkCategory>? = null
    var customData: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is absent leaves its local null, and a repeated key keeps the last value read.
      when (reader.selectName(options)) {
        0 -> bannerImageUrl = nullableStringAdapter.fromJson(reader)
        1 -> categories = nullableListOfNetworkCategoryAdapter.fromJson(reader)
        2 -> customData = nullableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // After selectName the unmatched name is still unread, so it and its whole value are
          // skipped to keep the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkCategoryTree(
        bannerImageUrl = bannerImageUrl,
        categories = categories,
        customData = customData
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkCategoryTree?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written; null values are kept or dropped according to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("bannerImageUrl")
    nullableStringAdapter.toJson(writer, value_.bannerImageUrl)
    writer.name("categories")
    nullableListOfNetworkCategoryAdapter.toJson(writer, value_.categories)
    writer.name("customData")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.customData)
    writer.endObject()
  }

  /**
   * 41 is the exact label length: 21 prefix characters, 19 for the type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NetworkCategoryTree").append(')') }
}
