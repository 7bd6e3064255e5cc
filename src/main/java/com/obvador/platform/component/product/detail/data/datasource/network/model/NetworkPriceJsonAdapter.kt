/*
 * Converts JSON objects to NetworkPrice and back using three delegate adapters taken from the same
 * Moshi instance: boxed floats, strings and the nested NetworkSaving. fromJson dispatches each key
 * by its index in the option table and skips unknown keys. Absent keys stay null. toJson writes
 * the four keys in table order and hands the saving object to its own adapter.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

/**
 * Generated Json Adapter for NetworkPrice
 */
public class NetworkPriceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("now", "was", "currencySymbol",
      "saving")

  /**
   * javaObjectType requests java.lang.Float instead of primitive float, so a JSON null reads as
   * null rather than failing.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "now")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currencySymbol")

  /**
   * Looking this adapter up through moshi at construction lets NetworkSaving use whatever adapter
   * is registered for it.
   */
  private val nullableNetworkSavingAdapter: JsonAdapter<NetworkSaving?> =
      moshi.adapter(NetworkSaving::class.java, emptySet(), "saving")

  override fun fromJson(reader: JsonReader): NetworkPrice {
    var now: Float? = null
    var was: Float? = null
    var currencySymbol: String? = null
    var saving: NetworkSaving? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> now = nullableFloatAdapter.fromJson(reader)
        1 -> was = nullableFloatAdapter.fromJson(reader)
        2 -> currencySymbol = nullableStringAdapter.fromJson(reader)
        3 -> saving = nullableNetworkSavingAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkPrice(
        now = now,
        was = was,
        currencySymbol = currencySymbol,
        saving = saving
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("now")
    nullableFloatAdapter.toJson(writer, value_.now)
    writer.name("was")
    nullableFloatAdapter.toJson(writer, value_.was)
    writer.name("currencySymbol")
    nullableStringAdapter.toJson(writer, value_.currencySymbol)
    writer.name("saving")
    nullableNetworkSavingAdapter.toJson(writer, value_.saving)
    writer.endObject()
  }

  /**
   * The capacity 34 is the 21-char prefix, the 12-char name and the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NetworkPrice").append(')')
  }
}
