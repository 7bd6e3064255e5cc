/*
 * Turns a JSON object into NetworkWishlistItemV2Form and back, handling the keys id and value. One
 * string adapter from Moshi is fetched at construction and serves both keys in both directions.
 * Keys outside the pair are skipped on read, and toJson writes id then value in that fixed order.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

public class NetworkWishlistItemV2FormJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkWishlistItemV2Form>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  /**
   * Serves both id and value, even though it is fetched under the name id.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): NetworkWishlistItemV2Form {
    var id: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Key order in the input does not matter: for {"value":"x","id":"7"}, index 1 sets value,
      // then index 0 sets id.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> value = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkWishlistItemV2Form(
        id = id,
        value = value
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: NetworkWishlistItemV2Form?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("NetworkWishlistItemV2Form").append(')')
    }
}
