/*
 * Turns a JSON wishlist item into NetworkWishlistItemV2 and back, covering id, meta, details,
 * variants and customData. Five sub-adapters are obtained from Moshi at construction and do the
 * field work. Nested meta and details objects go to their own adapters, variants becomes a
 * string-keyed map of variant objects, and customData becomes an untyped map. fromJson gathers
 * each field into a local, skips unknown keys and builds the item once the object closes. toJson
 * writes the five keys in the same fixed order.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException

public class NetworkWishlistItemV2JsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkWishlistItemV2>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "meta", "details",
      "variants", "customData")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val metaAdapter: JsonAdapter<NetworkWishlistItemV2Meta?> =
      moshi.adapter(NetworkWishlistItemV2Meta::class.java, emptySet(), "meta")

  private val detailAdapter: JsonAdapter<NetworkWishlistItemV2Detail?> =
      moshi.adapter(NetworkWishlistItemV2Detail::class.java, emptySet(), "details")

  /**
   * Each JSON member of variants becomes one map entry, with its key kept as a string and its
   * value read as NetworkWishlistItemV2Variant.
   */
  private val variantsAdapter: JsonAdapter<Map<String, NetworkWishlistItemV2Variant>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      NetworkWishlistItemV2Variant::class.java), emptySet(), "variants")

  /**
   * With Any as the value type, Moshi yields plain maps, lists, strings, booleans and Doubles, so
   * {"qty":2} arrives as qty mapped to 2.0.
   */
  private val customDataAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "customData")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): NetworkWishlistItemV2 {
    var id: String? = null
    var meta: NetworkWishlistItemV2Meta? = null
    var details: NetworkWishlistItemV2Detail? = null
    var variants: Map<String, NetworkWishlistItemV2Variant>? = null
    var customData: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the options order: id 0, meta 1, details 2, variants 3, customData 4. For
      // {"id":"a","x":[1],"meta":{}}, id is set, x is skipped and meta is parsed.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> meta = metaAdapter.fromJson(reader)
        2 -> details = detailAdapter.fromJson(reader)
        3 -> variants = variantsAdapter.fromJson(reader)
        4 -> customData = customDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkWishlistItemV2(
        id = id,
        meta = meta,
        details = details,
        variants = variants,
        customData = customData
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: NetworkWishlistItemV2?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("meta")
    metaAdapter.toJson(writer, value_.meta)
    writer.name("details")
    detailAdapter.toJson(writer, value_.details)
    writer.name("variants")
    variantsAdapter.toJson(writer, value_.variants)
    writer.name("customData")
    customDataAdapter.toJson(writer, value_.customData)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetworkWishlistItemV2").append(')')
    }
}
