/*
 * Converts NetworkLookbookImage objects, with their nested hotspot and product lists, to and from
 * JSON with Moshi. fromJson walks the object's keys, routes each to one of six adapters resolved
 * at construction and records a flag per key. Only the keys actually present are assigned onto a
 * freshly constructed NetworkLookbookImage. toJson writes all seven keys in a fixed order. Hotspot
 * and NetworkLookbookProductIds elements are decoded by whatever adapters this Moshi instance
 * supplies for those types.
 */
package com.obvador.app.platform.data.network.api.product.lookbook.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkLookbookImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkLookbookImage>() {
  /**
   * Indices 0 to 6 follow this list and must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hotspots", "numberOfProducts",
      "pictureId", "productExternalIds", "productIds", "products", "url")

  private val nullableListOfNetworkLookbookHotspotAdapter:
     JsonAdapter<List<NetworkLookbookHotspot>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkLookbookHotspot::class.java), emptySet(), "hotspots")

  /**
   * Also used for pictureId despite the numberOfProducts label.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "numberOfProducts")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "productExternalIds")

  /**
   * The element type is the boxed Integer class, the JVM form of a Kotlin Int inside a generic
   * list.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "productIds")

  private val nullableListOfNetworkLookbookProductIdsAdapter:
      JsonAdapter<List<NetworkLookbookProductIds>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkLookbookProductIds::class.java),
      emptySet(), "products")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  /**
   * Capacity 42 = 21 prefix characters + 20 for NetworkLookbookImage + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NetworkLookbookImage").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkLookbookImage {
    var hotspots: List<NetworkLookbookHotspot>? = null
    var numberOfProducts: Int? = null
    var pictureId: Int? = null
    var productExternalIds: List<String>? = null
    var productIds: List<Int>? = null
    var products: List<NetworkLookbookProductIds>? = null
    var url: String? = null
    // The flags distinguish a missing key from one sent as null. For url: null, urlSet becomes
    // true and result.url is set to null, while an absent url leaves whatever value
    // NetworkLookbookImage() starts with.
    var hotspotsSet = false
    var numberOfProductsSet = false
    var pictureIdSet = false
    var productExternalIdsSet = false
    var productIdsSet = false
    var productsSet = false
    var urlSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON empty array yields an empty list, while JSON null yields null.
            hotspots = nullableListOfNetworkLookbookHotspotAdapter.fromJson(reader)
            hotspotsSet = true
        }
        1 -> {
            numberOfProducts = nullableIntAdapter.fromJson(reader)
            numberOfProductsSet = true
        }
        2 -> {
            pictureId = nullableIntAdapter.fromJson(reader)
            pictureIdSet = true
        }
        3 -> {
            productExternalIds = nullableListOfStringAdapter.fromJson(reader)
            productExternalIdsSet = true
        }
        4 -> {
            productIds = nullableListOfIntAdapter.fromJson(reader)
            productIdsSet = true
        }
        5 -> {
            products = nullableListOfNetworkLookbookProductIdsAdapter.fromJson(reader)
            productsSet = true
        }
        6 -> {
            url = nullableStringAdapter.fromJson(reader)
            urlSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the unknown value keeps the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Requires a no-argument constructor and mutable properties, because fields are assigned only
    // after construction.
    val result = NetworkLookbookImage()
    if (hotspotsSet) {
      result.hotspots = hotspots
    }
    if (numberOfProductsSet) {
      result.numberOfProducts = numberOfProducts
    }
    if (pictureIdSet) {
      result.pictureId = pictureId
    }
    if (productExternalIdsSet) {
      result.productExternalIds = productExternalIds
    }
    if (productIdsSet) {
      result.productIds = productIds
    }
    if (productsSet) {
      result.products = products
    }
    if (urlSet) {
      result.url = url
    }
    return result
  }

  override fun toJson(writer: JsonWriter, image: NetworkLookbookImage?) {
    // Rejects null; output for a null image must come from a nullSafe wrapper.
    if (image == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null fields still have their name written; the writer's serializeNulls setting decides
    // whether they appear.
    writer.beginObject()
    writer.name("hotspots")
    nullableListOfNetworkLookbookHotspotAdapter.toJson(writer, image.hotspots)

    writer.name("numberOfProducts")
    nullableIntAdapter.toJson(writer, image.numberOfProducts)

    writer.name("pictureId")
    nullableIntAdapter.toJson(writer, image.pictureId)

    writer.name("productExternalIds")
    nullableListOfStringAdapter.toJson(writer, image.productExternalIds)

    writer.name("productIds")
    nullableListOfIntAdapter.toJson(writer, image.productIds)

    writer.name("products")
    nullableListOfNetworkLookbookProductIdsAdapter.toJson(writer, image.products)

    writer.name("url")
    nullableStringAdapter.toJson(writer, image.url)
    writer.endObject()
  }
}
