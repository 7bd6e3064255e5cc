/*
 * Moshi adapter for NetworkDeepLink: reading walks the object's keys, keeping only "android" and
 * skipping every other key, and writing emits that single key.
 */
package com.obvador.platform.component.links.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkDeepLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkDeepLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "deepLink")

  override fun fromJson(reader: JsonReader): NetworkDeepLink {
    var deepLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Index 0 is "android", the only entry in options; a repeated key overwrites the earlier
        // value, and an absent key leaves deepLink null.
        0 -> deepLink = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming the name, so both skips are needed to move
          // past the whole pair.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkDeepLink(
        deepLink = deepLink
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkDeepLink?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    this.nullableStringAdapter.toJson(writer, value.deepLink)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of "GeneratedJsonAdapter(NetworkDeepLink)": 21 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NetworkDeepLink").append(')')
  }
}
