/*
 * Reads and writes NetworkCategory as a JSON object with Moshi. fromJson matches each key against
 * a fixed options table, decodes the value through a per-type delegate adapter, and builds the
 * node once the object closes. toJson writes the six keys in a fixed order through the same
 * delegates. The categories list hands each element back to Moshi's NetworkCategory adapter, so
 * decoding recurses as deep as the JSON nests.
 */
package com.obvador.platform.component.categories.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("RedundantNullableReturnType", "NestedLambdaShadowedImplicitParameter", "VariableNaming", "FunctionName")
internal class NetworkCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkCategory>() {
  /**
   * The position of each name is the index that selectName returns, so branches 0 to 5 in fromJson
   * depend on this order; for example, "deepLink" is index 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "imageUrl",
      "deepLink",
      "categories",
      "customData"
  )
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")
  private val nullableListOfNetworkCategoryAdapter: JsonAdapter<List<NetworkCategory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkCategory::class.java),
      emptySet(), "categories")
  /**
   * Values typed Any are decoded by Moshi's object adapter into maps, lists, strings, doubles,
   * booleans or null.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "customData")

  override fun fromJson(reader: JsonReader): NetworkCategory {
    var id: String? = null
    var name: String? = null
    var imageUrl: String? = null
    var deepLink: String? = null
    var categories: List<NetworkCategory>? = null
    var customData: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is absent leaves its local null, and a key repeated in one object keeps the
      // last value read.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        3 -> deepLink = nullableStringAdapter.fromJson(reader)
        4 -> categories = nullableListOfNetworkCategoryAdapter.fromJson(reader)
        5 -> customData = nullableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name and then its entire value,
          // nested objects included, are skipped before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkCategory(
        id = id,
        name = name,
        imageUrl = imageUrl,
        deepLink = deepLink,
        categories = categories,
        customData = customData
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are always written; whether null values reach the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("deepLink")
    nullableStringAdapter.toJson(writer, value_.deepLink)
    writer.name("categories")
    nullableListOfNetworkCategoryAdapter.toJson(writer, value_.categories)
    writer.name("customData")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.customData)
    writer.endObject()
  }

  /**
   * 37 is the exact length of the label (21 prefix characters, 15 for the type name, 1 closing
   * parenthesis), so the builder never grows.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NetworkCategory").append(')') }
}
