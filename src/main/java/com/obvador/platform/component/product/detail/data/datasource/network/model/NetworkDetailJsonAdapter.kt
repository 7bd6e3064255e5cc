/*
 * Converts between JSON objects and NetworkDetail using Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed option table and reads the value through one shared
 * string adapter. It builds the result only after the object closes. toJson writes the three keys
 * in a fixed order.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

/**
 * Generated Json Adapter for NetworkDetail
 */
public class NetworkDetailJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkDetail>() {
  /**
   * selectName returns a name's position in this list (0, 1 or 2), so reordering it must be
   * matched in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "description",
      "descriptionRaw")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "brand")

  override fun fromJson(reader: JsonReader): NetworkDetail {
    var brand: String? = null
    var description: String? = null
    var descriptionRaw: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> brand = stringAdapter.fromJson(reader)
        1 -> description = stringAdapter.fromJson(reader)
        2 -> descriptionRaw = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkDetail(
        brand = brand,
        description = description,
        descriptionRaw = descriptionRaw
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("descriptionRaw")
    stringAdapter.toJson(writer, value_.descriptionRaw)
    writer.endObject()
  }

  /**
   * The capacity 35 is the 21-char prefix, the 13-char class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NetworkDetail").append(')')
  }
}
