/*
 * Converts NetworkCartPrice to and from a JSON object with the keys now, was and currencyCode,
 * using Moshi adapters for the float and string fields. Reading fills three nullable locals as
 * names match, so any key that is absent or null leaves its field null, and writing names all
 * three keys in a fixed order.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkCartPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkCartPrice>() {
  /**
   * The index of each name is the number selectName returns in fromJson, so "was" maps to branch
   * 1, and reordering these names would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("now", "was", "currencyCode")

  /**
   * This single nullable Float adapter serves both now and was.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "now")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "currencyCode")

  override fun toString(): String = "GeneratedJsonAdapter(" + "NetworkCartPrice" + ")"

  override fun fromJson(reader: JsonReader): NetworkCartPrice {
    var now: Float? = null
    var was: Float? = null
    var currencyCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> now = floatAdapter.fromJson(reader)
        1 -> was = floatAdapter.fromJson(reader)
        2 -> currencyCode = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value after the name moves the reader to the next key, so the loop can go
          // on.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkCartPrice(
      now = now,
      was = was,
      currencyCode = currencyCode
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkCartPrice?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("now")
    floatAdapter.toJson(writer, value.now)
    writer.name("was")
    floatAdapter.toJson(writer, value.was)
    writer.name("currencyCode")
    stringAdapter.toJson(writer, value.currencyCode)
    writer.endObject()
  }
}
