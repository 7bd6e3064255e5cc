/*
 * Reads and writes NetworkWishlistItemIds as a JSON object with four optional id strings and an
 * optional customData map. One String adapter serves all four ids, and a separate adapter built
 * for Map<String, Any> handles customData. fromJson collects each field into a local while it
 * scans the keys in any order. It builds the result only after the closing brace.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NetworkWishlistItemIdsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkWishlistItemIds>() {
  /**
   * The index of each name here is the branch number in fromJson, so the order must match the when
   * branches; for example, "wishlistId" gives 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "listingId",
      "variantId", "wishlistId", "customData")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "productId")

  /**
   * Types.newParameterizedType supplies the full Map<String, Any> type, which a plain class
   * literal cannot express because of generic erasure.
   */
  private val customDataAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      kotlin.Any::class.java), emptySet(), "customData")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkWishlistItemIds").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkWishlistItemIds {
    var productId: String? = null
    var listingId: String? = null
    var variantId: String? = null
    var wishlistId: String? = null
    var customData: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"variantId":"v1","extra":1} takes branch 2 for "v1" and branch -1 to skip
      // "extra", and every other field stays null.
      when (reader.selectName(options)) {
        0 -> productId = stringAdapter.fromJson(reader)
        1 -> listingId = stringAdapter.fromJson(reader)
        2 -> variantId = stringAdapter.fromJson(reader)
        3 -> wishlistId = stringAdapter.fromJson(reader)
        4 -> customData = customDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace; any key that never appeared is still null in the
    // result.
    reader.endObject()
    return NetworkWishlistItemIds(
        productId = productId,
        listingId = listingId,
        variantId = variantId,
        wishlistId = wishlistId,
        customData = customData
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkWishlistItemIds?) {
    // Null is rejected rather than written, so nullable callers must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, whatever order they had when read.
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("listingId")
    stringAdapter.toJson(writer, value_.listingId)
    writer.name("variantId")
    stringAdapter.toJson(writer, value_.variantId)
    writer.name("wishlistId")
    stringAdapter.toJson(writer, value_.wishlistId)
    writer.name("customData")
    customDataAdapter.toJson(writer, value_.customData)
    writer.endObject()
  }
}
