/*
 * Maps NetworkGetOrderSummaryRequest to and from a JSON object with a single customData key.
 * Reading skips every other key and leaves customData null when it is missing or null, so an empty
 * object {} gives a request with null customData, while writing always names customData.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkGetOrderSummaryRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkGetOrderSummaryRequest>() {
  /**
   * With a single option, selectName returns 0 for customData and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customData")

  private val customDataAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java), emptySet(), "customData")

  override fun toString(): String = "GeneratedJsonAdapter(" + "NetworkGetOrderSummaryRequest" + ")"

  override fun fromJson(reader: JsonReader): NetworkGetOrderSummaryRequest {
    var customData: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If customData appears more than once, each read overwrites the last, so the final one
        // wins.
        0 -> customData = customDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkGetOrderSummaryRequest(
      customData = customData
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkGetOrderSummaryRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customData")
    customDataAdapter.toJson(writer, value.customData)
    writer.endObject()
  }
}
