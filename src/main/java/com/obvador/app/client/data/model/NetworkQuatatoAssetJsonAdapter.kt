/*
 * Reads and writes NetworkQuatatoAsset as a JSON object with one "content" string, using Moshi's
 * String adapter for the value. Unknown keys are skipped and a missing key leaves content null.
 * toJson rejects a null model instead of writing JSON null.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkQuatatoAssetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkQuatatoAsset>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "content")

  override fun fromJson(reader: JsonReader): NetworkQuatatoAsset {
    var content: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The String adapter accepts JSON null, so "content": null yields a null field.
        0 -> content = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkQuatatoAsset(
        content = content
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkQuatatoAsset?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  /**
   * The capacity only presizes the buffer; the string grows as needed and the output is
   * unaffected.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NetworkQuatatoAsset").append(')')
    }
}
