/*
 * Maps a NetworkVariantGroup to and from a JSON object with four keys. fromJson starts every field
 * at null and reads the names one at a time. It routes each name, by its position in the options
 * table, to the adapter for that field, and builds the group after endObject returns. toJson
 * writes the four keys in the same order. The nested priceRange object is handled by the adapter
 * Moshi supplies for NetworkListingPrice.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkVariantGroupJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkVariantGroup>() {
  /**
   * Positions 0 to 3 in this table must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("formVariationIds", "images",
      "name", "priceRange")
  /**
   * formVariationIds and images share this adapter, since both are lists of strings.
   */
  private val formVariationIdsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(),
      "formVariationIds"
  )
  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(),
      "name"
  )
  /**
   * The nested price object goes to Moshi's registered adapter for NetworkListingPrice, so that
   * adapter defines its field layout.
   */
  private val priceRangeAdapter: JsonAdapter<NetworkListingPrice?> = moshi.adapter(
      NetworkListingPrice::class.java,
      emptySet(),
      "priceRange"
  )

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"NetworkVariantGroup"})"
  }

  override fun fromJson(reader: JsonReader): NetworkVariantGroup {
    var formVariationIds: List<String>? = null
    var images: List<String>? = null
    var name: String? = null
    var priceRange: NetworkListingPrice? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          formVariationIds = this.formVariationIdsAdapter.fromJson(reader)
        }
        1 -> {
          images = this.formVariationIdsAdapter.fromJson(reader)
        }
        2 -> {
          name = this.nameAdapter.fromJson(reader)
        }
        3 -> {
          priceRange = this.priceRangeAdapter.fromJson(reader)
        }
        -1 -> {
          // Skipping the name and then the value leaves the reader on the next key when the
          // payload has fields this class does not model.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkVariantGroup(
        formVariationIds = formVariationIds,
        images = images,
        name = name,
        priceRange = priceRange
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkVariantGroup?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formVariationIds")
    this.formVariationIdsAdapter.toJson(writer, value.formVariationIds)
    writer.name("images")
    this.formVariationIdsAdapter.toJson(writer, value.images)
    writer.name("name")
    this.nameAdapter.toJson(writer, value.name)
    writer.name("priceRange")
    this.priceRangeAdapter.toJson(writer, value.priceRange)
    writer.endObject()
  }
}
