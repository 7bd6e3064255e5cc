/*
 * Converts NetworkRecommendationsItem to and from a JSON object with string keys "variantId",
 * "productId" and "slotId". fromJson walks the object's names and matches each against the options
 * table by index. It builds the item once endObject is reached. toJson writes the three names in
 * that fixed order.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkRecommendationsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkRecommendationsItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("variantId", "productId",
      "slotId")

  /**
   * One String adapter serves all three fields, since they share a type and carry no qualifier
   * annotations.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "variantId")

  override fun fromJson(reader: JsonReader): NetworkRecommendationsItem {
    var variantId: String? = null
    var productId: String? = null
    var slotId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order passed to Options.of: 0 is variantId, 1 is productId and 2 is
      // slotId, while -1 means an unknown name.
      when (reader.selectName(options)) {
        0 -> variantId = stringAdapter.fromJson(reader)
        1 -> productId = stringAdapter.fromJson(reader)
        2 -> slotId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkRecommendationsItem(
        variantId = variantId,
        productId = productId,
        slotId = slotId
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkRecommendationsItem?) {
    // Callers must supply a non-null item or wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("variantId")
    stringAdapter.toJson(writer, value.variantId)
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("slotId")
    stringAdapter.toJson(writer, value.slotId)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NetworkRecommendationsItem").append(')')
    }
}
