/*
 * Converts NetworkRecommendedSize to and from a JSON object holding a boolean "isEligible" and
 * four strings. fromJson fills local nullable variables as names arrive, so any key order works.
 * Missing keys stay null, and a repeated key keeps its last value. toJson writes all five names in
 * declaration order.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkRecommendedSizeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkRecommendedSize>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isEligible", "sessionId",
      "urlVfr", "urlSizeChart", "size")

  /**
   * javaObjectType asks Moshi for the boxed Boolean adapter, which accepts JSON null; the
   * primitive boolean adapter would reject it.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isEligible")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  override fun fromJson(reader: JsonReader): NetworkRecommendedSize {
    var isEligible: Boolean? = null
    var sessionId: String? = null
    var urlVfr: String? = null
    var urlSizeChart: String? = null
    var size: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For input {"size":"M","extra":1}, "size" matches index 4 and "extra" gets -1, so both its
      // name and its value are skipped.
      when (reader.selectName(options)) {
        0 -> isEligible = booleanAdapter.fromJson(reader)
        1 -> sessionId = stringAdapter.fromJson(reader)
        2 -> urlVfr = stringAdapter.fromJson(reader)
        3 -> urlSizeChart = stringAdapter.fromJson(reader)
        4 -> size = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkRecommendedSize(
        isEligible = isEligible,
        sessionId = sessionId,
        urlVfr = urlVfr,
        urlSizeChart = urlSizeChart,
        size = size
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkRecommendedSize?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isEligible")
    // Whether a null field's name is kept in the output depends on the writer's serializeNulls
    // setting.
    booleanAdapter.toJson(writer, value.isEligible)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value.sessionId)
    writer.name("urlVfr")
    stringAdapter.toJson(writer, value.urlVfr)
    writer.name("urlSizeChart")
    stringAdapter.toJson(writer, value.urlSizeChart)
    writer.name("size")
    stringAdapter.toJson(writer, value.size)
    writer.endObject()
  }

  /**
   * 44 is the 21 characters of "GeneratedJsonAdapter(", plus the 22 of the class name, plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkRecommendedSize").append(')')
    }
}
