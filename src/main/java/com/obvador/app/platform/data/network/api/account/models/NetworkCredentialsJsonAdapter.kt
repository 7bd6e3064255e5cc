/*
 * Converts NetworkCredentials to and from a JSON object with password and username. fromJson reads
 * both through one shared String adapter and creates the object with its no-argument constructor.
 * It assigns a property only when its key was present, so an absent key keeps the constructor's
 * value while an explicit null overwrites it. toJson writes password, then username.
 */
package com.obvador.app.platform.data.network.api.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCredentials>() {

  private val options: JsonReader.Options = JsonReader.Options.of("password",
      "username")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "password")

  override fun toString() = "GeneratedJsonAdapter(${"NetworkCredentials"})"

  override fun fromJson(reader: JsonReader): NetworkCredentials {
    reader.beginObject()
    var password: String? = null
    var passwordSet = false
    var username: String? = null
    var usernameSet = false
    while (reader.hasNext()) {
      // Index 0 is password and 1 is username, following the options list; -1 covers any other
      // key.
      when (reader.selectName(options)) {
        0 -> {
          password = nullableStringAdapter.fromJson(reader)
          passwordSet = true
        }
        1 -> {
          username = nullableStringAdapter.fromJson(reader)
          usernameSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val networkCredentialsResult = NetworkCredentials()
    if (passwordSet) {
        networkCredentialsResult.password = password
    }
    if (usernameSet) {
        networkCredentialsResult.username = username
    }
    return networkCredentialsResult
  }

  override fun toJson(writer: JsonWriter, credentials: NetworkCredentials?) {
    if (credentials == null) {
      // A null credentials object throws here; the caller needs nullSafe() to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    nullableStringAdapter.toJson(writer, credentials.password)
    writer.name("username")
    nullableStringAdapter.toJson(writer, credentials.username)
    writer.endObject()
  }
}
