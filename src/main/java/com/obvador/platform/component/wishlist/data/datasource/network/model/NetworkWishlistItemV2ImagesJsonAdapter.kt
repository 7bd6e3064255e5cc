/*
 * Turns a JSON object into NetworkWishlistItemV2Images and back through its single key, default. A
 * List<String> adapter handles the array in both directions. It is built from a parameterized type
 * so that Moshi knows the element type. An absent default leaves the list null, and other keys are
 * skipped whole, nested content included.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException

public class NetworkWishlistItemV2ImagesJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkWishlistItemV2Images>() {
  private val options: JsonReader.Options = JsonReader.Options.of("default")

  /**
   * Types.newParameterizedType keeps String as the element type, which List::class.java alone
   * would lose to erasure.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "default")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): NetworkWishlistItemV2Images {
    var default: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> default = stringListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkWishlistItemV2Images(
        default = default
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: NetworkWishlistItemV2Images?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    stringListAdapter.toJson(writer, value_.default)
    writer.endObject()
  }

  /**
   * 49 is 21 for the prefix, 27 for the class name and 1 for the bracket.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NetworkWishlistItemV2Images").append(')')
    }
}
