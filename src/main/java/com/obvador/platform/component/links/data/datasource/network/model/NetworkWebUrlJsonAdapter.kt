/*
 * Moshi adapter for NetworkWebUrl; unlike the other link adapters it enforces url as non-null,
 * failing the whole read when it is JSON null or absent, while customData stays optional and
 * unknown keys are skipped.
 */
package com.obvador.platform.component.links.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NetworkWebUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkWebUrl>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "customData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "customData")

  override fun fromJson(reader: JsonReader): NetworkWebUrl {
    var url: String? = null
    var customData: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit null for "url" throws at once via Util.unexpectedNull, a JsonDataException
        // naming the property and its JSON path.
        0 -> url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        1 -> customData = this.nullableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // url is null here only if the key never appeared, so missingProperty throws; for example
    // {"customData":{}} fails while {"url":"x"} yields customData null.
    return NetworkWebUrl(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        customData = customData
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkWebUrl?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    this.stringAdapter.toJson(writer, value.url)
    writer.name("customData")
    this.nullableMapOfStringAnyAdapter.toJson(writer, value.customData)
    writer.endObject()
  }

  /**
   * 35 = 21 for "GeneratedJsonAdapter(" + 13 for "NetworkWebUrl" + 1 for ")".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NetworkWebUrl").append(')')
  }
}
