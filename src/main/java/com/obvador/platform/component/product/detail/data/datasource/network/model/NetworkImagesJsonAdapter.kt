/*
 * Reads and writes NetworkImages as a JSON object with a single "default" key that holds a string
 * array. fromJson walks the object, decodes the array through a List<String> adapter and skips
 * every other key. A missing key leaves the list null. toJson rejects a null object and writes the
 * one key.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

/**
 * Generated Json Adapter for NetworkImages
 */
public class NetworkImagesJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkImages>() {
  private val options: JsonReader.Options = JsonReader.Options.of("default")

  /**
   * The type is built with Types.newParameterizedType because a bare List class would lose the
   * String element type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "default")

  override fun fromJson(reader: JsonReader): NetworkImages {
    var default: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> default = listOfStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkImages(
        default = default
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkImages?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    listOfStringAdapter.toJson(writer, value_.default)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NetworkImages").append(')')
  }
}
