/*
 * Reads and writes LocalAppStyleButtonState as a JSON object through Moshi. It uses one string
 * adapter that accepts null for backgroundColor and another that rejects null for color. Keys are
 * matched by their position in the options table, and unrecognised names are skipped with their
 * values.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

public class LocalAppStyleButtonStateJsonAdapter(
  moshi: Moshi
  ) : JsonAdapter<LocalAppStyleButtonState>() {
  public override fun toString(): String {
    return "GeneratedJsonAdapter(LocalAppStyleButtonState)"
  }

  /**
   * Order matters: selectName returns 0 for backgroundColor and 1 for color, matching the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "backgroundColor", "color")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backgroundColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "color")

  public override fun fromJson(reader: JsonReader): LocalAppStyleButtonState {
    var backgroundColor: String? = null
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing backgroundColor and a null one both leave it null, so an object holding only
        // color parses with no background.
        0 -> backgroundColor = nullableStringAdapter.fromJson(reader)
        1 -> {
          color = stringAdapter.fromJson(reader)
          if (color == null) {
            // A color key with a null value throws here, and a missing color key throws
            // missingProperty when the object is built.
            throw Util.unexpectedNull("color", "color", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocalAppStyleButtonState(
            backgroundColor = backgroundColor,
            color = color ?: throw Util.missingProperty("color", "color", reader)
        )
  }

  @Throws(IOException::class)
  @Suppress("unused", "UNCHECKED_CAST")
  public override fun toJson(writer: JsonWriter, value_: LocalAppStyleButtonState?) {
    // A null top-level value is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundColor")
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.endObject()
  }
}
