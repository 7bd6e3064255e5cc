/*
 * Reads and writes NetworkListing as JSON through Moshi. fromJson walks the object once, maps each
 * key to a slot through a ten-name table and decodes it with a delegate adapter looked up by type
 * from the same Moshi instance. Unknown keys are skipped, absent keys stay null, and toJson writes
 * the ten fields back in table order.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkFormList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Generated JsonAdapter for
 * [com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListing]
 */
public class NetworkListingJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkListing>() {
  /**
   * The position of each name here is the index selectName returns, so a new field must be added
   * both here and as a matching when branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "productId", "brand",
      "name", "priceRange", "promotions", "reviews", "forms", "variantGroups", "customData")

  /**
   * One String adapter serves id, productId, brand and name, since all four are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val priceRangeAdapter: JsonAdapter<NetworkListingPrice?> =
      moshi.adapter(NetworkListingPrice::class.java, emptySet(), "priceRange")

  private val promotionsAdapter: JsonAdapter<NetworkPromotion?> =
      moshi.adapter(NetworkPromotion::class.java, emptySet(), "promotions")

  private val reviewsAdapter: JsonAdapter<NetworkReview?> =
      moshi.adapter(NetworkReview::class.java, emptySet(), "reviews")

  /**
   * newParameterizedType builds List<NetworkFormList> at runtime, because a class literal cannot
   * carry type arguments.
   */
  private val formsAdapter: JsonAdapter<List<NetworkFormList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkFormList::class.java),
      emptySet(), "forms")

  private val variantGroupsAdapter: JsonAdapter<List<NetworkVariantGroup>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkVariantGroup::class.java),
      emptySet(), "variantGroups")

  /**
   * Values in customData decode as Moshi's generic types, so a JSON number 5 arrives as 5.0.
   */
  private val customDataAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "customData")

  @Suppress("DEPRECATION")
  public override fun fromJson(reader: JsonReader): NetworkListing {
    // Each key found overwrites its slot, so a key repeated in the JSON keeps its last value.
    var _id: String? = null
    var _productId: String? = null
    var _brand: String? = null
    var _name: String? = null
    var _priceRange: NetworkListingPrice? = null
    var _promotions: NetworkPromotion? = null
    var _reviews: NetworkReview? = null
    var _forms: List<NetworkFormList>? = null
    var _variantGroups: List<NetworkVariantGroup>? = null
    var _customData: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for any name not in options; the branches 0–9 mirror the table order.
      when (reader.selectName(options)) {
        0 -> _id = stringAdapter.fromJson(reader)
        1 -> _productId = stringAdapter.fromJson(reader)
        2 -> _brand = stringAdapter.fromJson(reader)
        3 -> _name = stringAdapter.fromJson(reader)
        4 -> _priceRange = priceRangeAdapter.fromJson(reader)
        5 -> _promotions = promotionsAdapter.fromJson(reader)
        6 -> _reviews = reviewsAdapter.fromJson(reader)
        7 -> _forms = formsAdapter.fromJson(reader)
        8 -> _variantGroups = variantGroupsAdapter.fromJson(reader)
        9 -> _customData = customDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested arrays or objects, so parsing
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkListing(
        id = _id,
        productId = _productId,
        brand = _brand,
        name = _name,
        priceRange = _priceRange,
        promotions = _promotions,
        reviews = _reviews,
        forms = _forms,
        variantGroups = _variantGroups,
        customData = _customData
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkListing?) {
    // A null listing is rejected here; callers that may pass null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even for null properties; with the writer's default settings those
    // null pairs are left out of the output.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("priceRange")
    priceRangeAdapter.toJson(writer, value_.priceRange)
    writer.name("promotions")
    promotionsAdapter.toJson(writer, value_.promotions)
    writer.name("reviews")
    reviewsAdapter.toJson(writer, value_.reviews)
    writer.name("forms")
    formsAdapter.toJson(writer, value_.forms)
    writer.name("variantGroups")
    variantGroupsAdapter.toJson(writer, value_.variantGroups)
    writer.name("customData")
    customDataAdapter.toJson(writer, value_.customData)
    writer.endObject()
  }

  /**
   * Capacity 36 equals the length of "GeneratedJsonAdapter(NetworkListing)": 21 + 14 + 1.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NetworkListing").append(')')
  }
}
