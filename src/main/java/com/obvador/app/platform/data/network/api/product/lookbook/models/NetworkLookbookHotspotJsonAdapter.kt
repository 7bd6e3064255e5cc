/*
 * Converts NetworkLookbookHotspot objects to and from JSON with Moshi. For each of the five keys,
 * fromJson records the value and whether the key was present. It then creates an empty hotspot and
 * assigns only the keys that were present, so missing keys keep the object's own defaults. toJson
 * writes all five keys in a fixed order.
 */
package com.obvador.app.platform.data.network.api.product.lookbook.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkLookbookHotspotJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkLookbookHotspot>() {
  /**
   * Index order must match the when branches: 0 colorGroupId, 1 externalId, 2 productId, 3 x, 4 y.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("colorGroupId", "externalId",
      "productId", "x", "y")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "colorGroupId")

  /**
   * Shared by productId, x and y despite the productId label.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "productId")

  /**
   * Capacity 44 = 21 prefix characters + 22 for NetworkLookbookHotspot + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkLookbookHotspot").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkLookbookHotspot {
    var colorGroupId: String? = null
    var externalId: String? = null
    var productId: Int? = null
    var x: Int? = null
    var y: Int? = null
    // The flags separate an absent key from an explicit JSON null. An input of x: null sets xSet
    // and assigns null, overwriting any default, while a missing x leaves the default untouched.
    var colorGroupIdSet = false
    var externalIdSet = false
    var productIdSet = false
    var xSet = false
    var ySet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            colorGroupId = nullableStringAdapter.fromJson(reader)
            colorGroupIdSet = true
        }
        1 -> {
            externalId = nullableStringAdapter.fromJson(reader)
            externalIdSet = true
        }
        2 -> {
            productId = nullableIntAdapter.fromJson(reader)
            productIdSet = true
        }
        3 -> {
            x = nullableIntAdapter.fromJson(reader)
            xSet = true
        }
        4 -> {
            y = nullableIntAdapter.fromJson(reader)
            ySet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the unknown value lets the loop resume at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = NetworkLookbookHotspot()
    if (colorGroupIdSet) {
      result.colorGroupId = colorGroupId
    }
    if (externalIdSet) {
      result.externalId = externalId
    }
    if (productIdSet) {
      result.productId = productId
    }
    if (xSet) {
      result.x = x
    }
    if (ySet) {
      result.y = y
    }
    return result
  }

  override fun toJson(writer: JsonWriter, hotspot: NetworkLookbookHotspot?) {
    // Null input throws instead of being written as JSON null.
    if (hotspot == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written in this order regardless of input order; serializeNulls on the writer
    // decides whether null fields appear.
    writer.beginObject()
    writer.name("colorGroupId")
    nullableStringAdapter.toJson(writer, hotspot.colorGroupId)

    writer.name("externalId")
    nullableStringAdapter.toJson(writer, hotspot.externalId)

    writer.name("productId")
    nullableIntAdapter.toJson(writer, hotspot.productId)

    writer.name("x")
    nullableIntAdapter.toJson(writer, hotspot.x)

    writer.name("y")
    nullableIntAdapter.toJson(writer, hotspot.y)
    writer.endObject()
  }
}
