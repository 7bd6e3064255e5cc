/*
 * Converts a NetworkVoucher to and from a JSON object with id, code, promotions and customData.
 * Every field is nullable, so reading never throws for a missing or null key. For example, an
 * empty object yields a voucher with all four fields null. Unknown keys are skipped, and a
 * repeated key keeps its last value.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkVoucherJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkVoucher>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "code", "promotions", "customData")

  /**
   * One nullable string adapter serves both id and code.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val promotionsAdapter: JsonAdapter<List<NetworkPromotion>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkPromotion::class.java),
      emptySet(), "promotions")

  private val customDataAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "customData")

  override fun fromJson(reader: JsonReader): NetworkVoucher {
    var id: String? = null
    var code: String? = null
    var promotions: List<NetworkPromotion>? = null
    var customData: Map<String, Any?>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> code = stringAdapter.fromJson(reader)
        // Each promotion goes through the adapter Moshi supplies for NetworkPromotion, and any
        // failure there propagates out of this method.
        2 -> promotions = promotionsAdapter.fromJson(reader)
        3 -> customData = customDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkVoucher(
        id = id,
        code = code,
        promotions = promotions,
        customData = customData
    )
  }

  /**
   * All four names are always written in this order. Whether null fields appear as JSON null or
   * are dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, voucher: NetworkVoucher?) {
    if (voucher == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, voucher.id)
    writer.name("code")
    stringAdapter.toJson(writer, voucher.code)
    writer.name("promotions")
    promotionsAdapter.toJson(writer, voucher.promotions)
    writer.name("customData")
    customDataAdapter.toJson(writer, voucher.customData)
    writer.endObject()
  }

  /**
   * 36 is the exact length: 21 for the prefix, 14 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("NetworkVoucher").append(')')
  }
}
