/*
 * Reads and writes NetworkForm as a JSON object with Moshi, one field at a time. Every field is
 * optional when reading, and all four are always written.
 */
package com.obvador.platform.component.product.selection.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkFormJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkForm>() {
  /**
   * selectName returns a position in this list, and the when branches in fromJson match on those
   * positions, so the order of names here and the branch numbers must agree.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "swatch", "customData")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * customData has string keys and untyped values, so nested JSON comes back as whatever plain
   * types Moshi chooses for objects, arrays and primitives.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
    moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        Any::class.java), emptySet(), "customData")

  public override fun fromJson(reader: JsonReader): NetworkForm {
    var id: String? = null
    var value: String? = null
    var swatch: String? = null
    var customData: Map<String, Any>? = null
    reader.beginObject()
    // Keys may come in any order, and a repeated key overwrites the value read earlier.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        2 -> swatch = nullableStringAdapter.fromJson(reader)
        3 -> customData = nullableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // An unknown key and its value are skipped, so extra fields in the payload do not stop
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key and an explicit JSON null both leave the property null.
    return NetworkForm(
        id = id,
        value = value,
        swatch = swatch,
        customData = customData,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkForm?) {
    // A null value is rejected here. To write nullable values, wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("swatch")
    nullableStringAdapter.toJson(writer, value_.swatch)
    writer.name("customData")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.customData)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NetworkForm").append(')')
  }
}
