/*
 * Converts LocalAppStyleAsset to and from JSON with Moshi's streaming reader and writer,
 * delegating the font map to a map adapter obtained from the Moshi instance. Reading requires a
 * non-null font value and skips any other keys.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

public class LocalAppStyleAssetJsonAdapter(
  moshi: Moshi
  ) : JsonAdapter<LocalAppStyleAsset>() {
  public override fun toString(): String {
    return "GeneratedJsonAdapter(LocalAppStyleAsset)"
  }

  /**
   * selectName returns index 0 for the font key and -1 for any other name, which picks the branch
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("font")

  private val fontAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
      Types.newParameterizedType(
          MutableMap::class.java,
          String::class.java,
          String::class.java
      ), emptySet(), "font")

  public override fun fromJson(reader: JsonReader): LocalAppStyleAsset {
    var font: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          font = fontAdapter.fromJson(reader)
          // An explicit JSON null for font fails here, while an absent font key fails only when
          // the object is built below.
          if (font == null) {
            throw Util.unexpectedNull("font", "font", reader)
          }
        }
        -1 -> {
          // Both the unknown name and its value are skipped, so the reader stays positioned at the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocalAppStyleAsset(
            font = font ?: throw Util.missingProperty("font", "font", reader)
        )
  }

  @Throws(IOException::class)
  @Suppress("unused", "UNCHECKED_CAST")
  public override fun toJson(writer: JsonWriter, value_: LocalAppStyleAsset?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("font")
    fontAdapter.toJson(writer, value_.font)
    writer.endObject()
  }
}
