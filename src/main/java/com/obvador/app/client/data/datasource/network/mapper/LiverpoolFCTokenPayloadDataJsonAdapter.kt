/*
 * Reads and writes LiverpoolFCTokenPayloadData as a JSON object with the keys accessExpiration and
 * iat, both through one shared long adapter. Reading matches keys by their index in the options
 * list, skips unknown keys, and throws if either key is missing or null.
 */
package com.obvador.app.client.data.datasource.network.mapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LiverpoolFCTokenPayloadDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiverpoolFCTokenPayloadData>() {
  /**
   * Index 0 is accessExpiration and index 1 is iat; selectName returns these positions, or -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessExpiration", "iat")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "accessExpiration")

  public override fun fromJson(reader: JsonReader): LiverpoolFCTokenPayloadData {
    reader.beginObject()
    var accessExpiration: Long? = null
    var iat: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws at once rather than leaving the field unset; if a key
          // appears twice, the last value wins.
          accessExpiration = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("accessExpiration", "accessExpiration", reader)
        }
        1 -> {
          iat = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iat", "iat", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"iat": 5, "x": 1} the unknown x is skipped, and then this throws because
    // accessExpiration was never set.
    return LiverpoolFCTokenPayloadData(
        accessExpiration = accessExpiration ?: throw Util.missingProperty("accessExpiration",
            "accessExpiration", reader), iat = iat ?: throw Util.missingProperty("iat", "iat",
            reader)
    )
  }

  /**
   * Writing emits both keys in a fixed order, accessExpiration then iat.
   */
  public override fun toJson(writer: JsonWriter, value_: LiverpoolFCTokenPayloadData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessExpiration")
    longAdapter.toJson(writer, value_.accessExpiration)
    writer.name("iat")
    longAdapter.toJson(writer, value_.iat)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("LiverpoolFCTokenPayloadData").append(')') }
}
