/*
 * Converts a NetworkUpdateCartItem to and from a JSON object with the keys cartItemId, quantity,
 * deleted and customData. Reading stores each value in a nullable local and builds the item only
 * after the object closes, so keys may arrive in any order. Writing emits all four keys in a fixed
 * order through adapters taken from the Moshi instance once, at construction.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkUpdateCartItemJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkUpdateCartItem>() {
  /**
   * The position of each name is the index selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("cartItemId", "quantity", "deleted", "customData")

  private val cartItemIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "cartItemId")

  private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "quantity")

  private val deletedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "deleted")

  private val customDataAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "customData")

  override fun fromJson(reader: JsonReader): NetworkUpdateCartItem {
    var cartItemId: String? = null
    var quantity: Int? = null
    var deleted: Boolean? = null
    var customData: Map<String, Any?>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit JSON null for a required key
      // throws at once through unexpectedNull, even if that key was read earlier.
      when (reader.selectName(options)) {
        0 -> cartItemId = cartItemIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartItemId",
            "cartItemId", reader)
        1 -> quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        2 -> deleted = deletedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted",
            "deleted", reader)
        3 -> customData = customDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped to leave the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is reported here, after the whole object has been read.
    // An empty object fails on cartItemId first.
    return NetworkUpdateCartItem(
        cartItemId = cartItemId ?: throw Util.missingProperty("cartItemId", "cartItemId", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
        customData = customData
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkUpdateCartItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cartItemId")
    cartItemIdAdapter.toJson(writer, value_.cartItemId)
    writer.name("quantity")
    quantityAdapter.toJson(writer, value_.quantity)
    writer.name("deleted")
    deletedAdapter.toJson(writer, value_.deleted)
    writer.name("customData")
    customDataAdapter.toJson(writer, value_.customData)
    writer.endObject()
  }

  /**
   * 43 is the exact length: 21 for the prefix, 21 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("NetworkUpdateCartItem").append(')')
  }
}
