/*
 * Reads and writes NetworkQuatatoAction as a JSON object with a single "asset" key, handing the
 * nested value to an adapter obtained from Moshi. fromJson ignores unknown keys. It leaves asset
 * null when the key is absent and keeps the last value if the key repeats. toJson always emits the
 * "asset" name.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkQuatatoActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkQuatatoAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("asset")

  private val assetAdapter: JsonAdapter<NetworkQuatatoAsset?> =
      moshi.adapter(NetworkQuatatoAsset::class.java, emptySet(), "asset")

  override fun fromJson(reader: JsonReader): NetworkQuatatoAction {
    var asset: NetworkQuatatoAsset? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "asset" and -1 for anything else, so no other branch is needed.
      when (reader.selectName(options)) {
        0 -> asset = assetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkQuatatoAction(
        asset = asset
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkQuatatoAction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("asset")
    assetAdapter.toJson(writer, value.asset)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkQuatatoAction").append(')')
    }
}
