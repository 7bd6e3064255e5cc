/*
 * Converts a NetworkPostRefreshToken to and from a JSON object with one key, "refreshToken",
 * handing its string value to an adapter obtained once from the Moshi instance passed to the
 * constructor.
 */
package com.obvador.app.platform.data.network.api.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkPostRefreshTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkPostRefreshToken>() {
  /**
   * selectName returns 0 for "refreshToken" and -1 for any other name, which is what the when
   * branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "refreshToken")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NetworkPostRefreshToken").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkPostRefreshToken {
    // Stays null when the key is missing or holds JSON null, so the returned object is built
    // either way, with a possibly null token.
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> refreshToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the next
          // hasNext and selectName start at the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkPostRefreshToken(
        refreshToken = refreshToken,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkPostRefreshToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is always written; with a null token, whether the pair appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
