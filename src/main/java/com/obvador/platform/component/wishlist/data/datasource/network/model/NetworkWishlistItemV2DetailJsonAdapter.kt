/*
 * Turns a JSON object into NetworkWishlistItemV2Detail and back, handling one key, brand. A string
 * adapter is taken from the given Moshi at construction and serves both directions. Reading
 * collects brand into a local and builds the object after the closing brace.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

public class NetworkWishlistItemV2DetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkWishlistItemV2Detail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("brand")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "brand")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): NetworkWishlistItemV2Detail {
    var brand: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is brand, and -1 means an unlisted key, which is skipped whole. A missing brand
      // stays null, and a repeated one keeps the last value.
      when (reader.selectName(options)) {
        0 -> brand = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkWishlistItemV2Detail(
        brand = brand
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: NetworkWishlistItemV2Detail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.endObject()
  }

  /**
   * 49 is the exact length: 21 for the prefix, 27 for the name and 1 for the bracket.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NetworkWishlistItemV2Detail").append(')')
    }
}
