/*
 * Converts NetworkVariantMeta to and from a JSON object with one optional "videoURL" string,
 * handing the string itself to a Moshi String adapter. Reading accepts keys in any order and skips
 * unknown ones. Writing always opens an object and names "videoURL" before handing over the value.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkVariantMetaJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkVariantMeta>() {
  /**
   * selectName returns 0 for "videoURL" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoURL")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "videoURL")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkVariantMeta").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkVariantMeta {
    var videoURL: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> videoURL = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so the reader lands on the next key; a nested object
          // under an unknown key is skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "videoURL" key leaves null, and a repeated key keeps the last value read.
    return NetworkVariantMeta(
        videoURL = videoURL
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkVariantMeta?) {
    // Null is rejected here, so nullable callers must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videoURL")
    stringAdapter.toJson(writer, value_.videoURL)
    writer.endObject()
  }
}
