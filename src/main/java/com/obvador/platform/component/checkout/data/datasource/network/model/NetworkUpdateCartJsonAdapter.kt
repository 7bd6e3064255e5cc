/*
 * Converts a NetworkUpdateCart, a required list of items plus optional customData, to and from a
 * JSON object. Each list element is read and written by whatever adapter the Moshi instance
 * supplies for NetworkUpdateCartItem, so failures inside an item propagate out of this adapter.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkUpdateCartJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkUpdateCart>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "customData")

  private val itemsAdapter: JsonAdapter<List<NetworkUpdateCartItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkUpdateCartItem::class.java), emptySet(), "items")

  private val customDataAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "customData")

  override fun fromJson(reader: JsonReader): NetworkUpdateCart {
    var items: List<NetworkUpdateCartItem>? = null
    var customData: Map<String, Any?>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null list throws here. An empty array is accepted and yields an empty list.
        0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        1 -> customData = customDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing items key fails only after endObject. An absent or null customData just stays
    // null.
    return NetworkUpdateCart(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        customData = customData
    )
  }

  /**
   * Null input is rejected instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, cart: NetworkUpdateCart?) {
    if (cart == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, cart.items)
    writer.name("customData")
    customDataAdapter.toJson(writer, cart.customData)
    writer.endObject()
  }

  /**
   * 39 is the exact length: 21 for the prefix, 17 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("NetworkUpdateCart").append(')')
  }
}
