/*
 * Converts one product colour entry between JSON and NetworkProductColor with Moshi. fromJson
 * reads twelve known keys into local values, each with a flag recording that its key appeared. It
 * then assigns only the flagged values to a newly constructed object, and unknown keys are
 * skipped. toJson writes the same twelve keys back in the same order. The JSON key "color" is tied
 * to the property shortTitle in both directions, so it survives a round trip.
 */
package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkProductColorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkProductColor>() {
  /**
   * The position of each name is the branch number in fromJson. The JSON key "color" sits at index
   * 6, and that branch fills shortTitle, so renaming either side needs the matching change in
   * toJson too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("externalID", "hexCode", "id",
      "imageUrl", "price", "productID", "color", "sortIndex", "specialPrice", "thumbnailUrl",
      "title", "titleProduct")

  /**
   * This String? adapter is shared by seven properties: externalID, hexCode, imageUrl, shortTitle,
   * thumbnailUrl, title and titleProduct.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "externalID")

  /**
   * It is shared by id, productID and sortIndex.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Both price and specialPrice are read as Float, so a JSON number is narrowed to the nearest
   * float value.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "price")

  /**
   * 41 equals 21 for "GeneratedJsonAdapter(", 19 for "NetworkProductColor" and 1 for ')'.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NetworkProductColor").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkProductColor {
    reader.beginObject()
    var externalID: String? = null
    var externalIDSet: Boolean = false
    var hexCode: String? = null
    var hexCodeSet: Boolean = false
    var id: Int? = null
    var idSet: Boolean = false
    var imageUrl: String? = null
    var imageUrlSet: Boolean = false
    var price: Float? = null
    var priceSet: Boolean = false
    var productID: Int? = null
    var productIDSet: Boolean = false
    // The local is named after the property it fills, shortTitle, even though its JSON key is
    // "color".
    var shortTitle: String? = null
    var shortTitleSet: Boolean = false
    var sortIndex: Int? = null
    var sortIndexSet: Boolean = false
    var specialPrice: Float? = null
    var specialPriceSet: Boolean = false
    var thumbnailUrl: String? = null
    var thumbnailUrlSet: Boolean = false
    var title: String? = null
    var titleSet: Boolean = false
    var titleProduct: String? = null
    var titleProductSet: Boolean = false
    // A key that appears twice keeps its later value, because each branch simply reassigns its
    // local and sets the flag again.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          externalID = nullableStringAdapter.fromJson(reader)
          externalIDSet = true
        }
        1 -> {
          hexCode = nullableStringAdapter.fromJson(reader)
          hexCodeSet = true
        }
        2 -> {
          id = nullableIntAdapter.fromJson(reader)
          idSet = true
        }
        3 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          imageUrlSet = true
        }
        4 -> {
          price = nullableFloatAdapter.fromJson(reader)
          priceSet = true
        }
        5 -> {
          productID = nullableIntAdapter.fromJson(reader)
          productIDSet = true
        }
        6 -> {
          shortTitle = nullableStringAdapter.fromJson(reader)
          shortTitleSet = true
        }
        7 -> {
          sortIndex = nullableIntAdapter.fromJson(reader)
          sortIndexSet = true
        }
        8 -> {
          specialPrice = nullableFloatAdapter.fromJson(reader)
          specialPriceSet = true
        }
        9 -> {
          thumbnailUrl = nullableStringAdapter.fromJson(reader)
          thumbnailUrlSet = true
        }
        10 -> {
          title = nullableStringAdapter.fromJson(reader)
          titleSet = true
        }
        11 -> {
          titleProduct = nullableStringAdapter.fromJson(reader)
          titleProductSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties whose key was absent keep the no-argument constructor's values. A key given as
    // explicit null sets the property to null, because its flag is still true.
    val result = NetworkProductColor()
    if (externalIDSet) {
      result.externalID = externalID
    }
    if (hexCodeSet) {
      result.hexCode = hexCode
    }
    if (idSet) {
      result.id = id
    }
    if (imageUrlSet) {
      result.imageUrl = imageUrl
    }
    if (priceSet) {
      result.price = price
    }
    if (productIDSet) {
      result.productID = productID
    }
    if (shortTitleSet) {
      result.shortTitle = shortTitle
    }
    if (sortIndexSet) {
      result.sortIndex = sortIndex
    }
    if (specialPriceSet) {
      result.specialPrice = specialPrice
    }
    if (thumbnailUrlSet) {
      result.thumbnailUrl = thumbnailUrl
    }
    if (titleSet) {
      result.title = title
    }
    if (titleProductSet) {
      result.titleProduct = titleProduct
    }
    return result
  }

  /**
   * A null value throws; use nullSafe() around this adapter to emit JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkProductColor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every one of the twelve names is written, and null properties become null values that the
    // writer keeps or drops according to its serializeNulls setting.
    writer.beginObject()
    writer.name("externalID")
    nullableStringAdapter.toJson(writer, value_.externalID)
    writer.name("hexCode")
    nullableStringAdapter.toJson(writer, value_.hexCode)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("price")
    nullableFloatAdapter.toJson(writer, value_.price)
    writer.name("productID")
    nullableIntAdapter.toJson(writer, value_.productID)
    // shortTitle is written under "color", mirroring fromJson, so JSON produced here can be read
    // back into the same property.
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.shortTitle)
    writer.name("sortIndex")
    nullableIntAdapter.toJson(writer, value_.sortIndex)
    writer.name("specialPrice")
    nullableFloatAdapter.toJson(writer, value_.specialPrice)
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("titleProduct")
    nullableStringAdapter.toJson(writer, value_.titleProduct)
    writer.endObject()
  }
}
