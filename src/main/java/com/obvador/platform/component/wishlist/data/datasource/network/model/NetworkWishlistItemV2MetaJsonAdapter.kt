/*
 * Turns a JSON object into NetworkWishlistItemV2Meta and back, handling clientId and
 * defaultVariantId. A single string adapter from Moshi serves both keys for reading and writing.
 * fromJson keeps each key's value in a local until the object closes, then builds the result.
 * toJson emits clientId before defaultVariantId.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

public class NetworkWishlistItemV2MetaJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkWishlistItemV2Meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clientId", "defaultVariantId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "clientId")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): NetworkWishlistItemV2Meta {
    var clientId: String? = null
    var defaultVariantId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"defaultVariantId":"v2","note":1}, index 1 sets defaultVariantId, -1 skips note, and
      // clientId stays null.
      when (reader.selectName(options)) {
        0 -> clientId = stringAdapter.fromJson(reader)
        1 -> defaultVariantId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkWishlistItemV2Meta(
        clientId = clientId,
        defaultVariantId = defaultVariantId
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: NetworkWishlistItemV2Meta?) {
    // A null argument fails at once rather than being written as JSON null; an adapter wrapped
    // with nullSafe() handles that case instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("defaultVariantId")
    stringAdapter.toJson(writer, value_.defaultVariantId)
    writer.endObject()
  }

  /**
   * 47 is 21 for the prefix, 25 for the name and 1 for the bracket.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("NetworkWishlistItemV2Meta").append(')')
    }
}
