/*
 * Maps JSON objects to NetworkLink and back with Moshi's streaming API. fromJson starts all three
 * fields as null and fills those whose key appears. It skips unknown keys with their values and
 * builds the object only after endObject. toJson writes title, content and url in that order
 * through one shared string adapter.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

/**
 * Generated Json Adapter for NetworkLink
 */
public class NetworkLinkJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkLink>() {
  /**
   * selectName returns the position here, 0 for "title" through 2 for "url", or -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): NetworkLink {
    var title: String? = null
    var content: String? = null
    var url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> content = stringAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkLink(
        title = title,
        content = content,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * The capacity 33 is exactly the 21-char prefix, the 11-char class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NetworkLink").append(')')
  }
}
