/*
 * Reads and writes NetworkDeleteVoucherRequest as a JSON object with the keys id and customData.
 * fromJson collects both into nullable locals while it scans the names, then builds the object. So
 * id must be present and non-null, customData may be missing or null, and unknown keys are
 * skipped.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NetworkDeleteVoucherRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkDeleteVoucherRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "customData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The parameterized Map<String, Any> type lets one adapter handle the whole nested customData
   * object.
   */
  private val customDataAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java), emptySet(), "customData")

  override fun toString(): String = "GeneratedJsonAdapter(" + "NetworkDeleteVoucherRequest" + ")"

  override fun fromJson(reader: JsonReader): NetworkDeleteVoucherRequest {
    var id: String? = null
    var customData: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id fails here with unexpectedNull. A missing id key fails
        // after the loop with missingProperty instead.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> customData = customDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkDeleteVoucherRequest(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      customData = customData
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkDeleteVoucherRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("customData")
    customDataAdapter.toJson(writer, value.customData)
    writer.endObject()
  }
}
