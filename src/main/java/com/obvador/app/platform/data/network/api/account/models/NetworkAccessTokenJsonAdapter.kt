/*
 * Converts NetworkAccessToken to and from a JSON object with accessToken, refreshToken, expiresIn
 * and tokenType. fromJson collects each known key into a local, skips unknown ones, and passes all
 * four to the constructor, leaving absent keys null. toJson emits the four keys in that order.
 */
package com.obvador.app.platform.data.network.api.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkAccessTokenJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAccessToken>() {

  private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
      "refreshToken", "expiresIn", "tokenType")

  /**
   * All four fields, including expiresIn, are decoded with this one String adapter, so expiresIn
   * is held as text.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accessToken")

  override fun toString() = "GeneratedJsonAdapter(${"NetworkAccessToken"})"

  override fun fromJson(reader: JsonReader): NetworkAccessToken {
    reader.beginObject()
    var accessToken: String? = null
    var refreshToken: String? = null
    var expiresIn: String? = null
    var tokenType: String? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, from 0 for accessToken through 3 for
      // tokenType, or -1 when the key is not listed.
      when (reader.selectName(options)) {
        0 -> accessToken = nullableStringAdapter.fromJson(reader)
        1 -> refreshToken = nullableStringAdapter.fromJson(reader)
        2 -> expiresIn = nullableStringAdapter.fromJson(reader)
        3 -> tokenType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkAccessToken(
        accessToken = accessToken,
        refreshToken = refreshToken,
        expiresIn = expiresIn,
        tokenType = tokenType
    )
  }

  override fun toJson(writer: JsonWriter, token: NetworkAccessToken?) {
    if (token == null) {
      // Null input throws; wrap with nullSafe() to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, token.accessToken)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, token.refreshToken)
    writer.name("expiresIn")
    nullableStringAdapter.toJson(writer, token.expiresIn)
    writer.name("tokenType")
    nullableStringAdapter.toJson(writer, token.tokenType)
    writer.endObject()
  }
}
