/*
 * Serializes NetworkLoginRequest as a JSON object holding password and username, and reads it
 * back. Parsing starts from NetworkLoginRequest() and copies in only the fields found in the JSON.
 * The passwordSet and usernameSet flags record which keys appeared. So {"username":"a"} sets
 * username and leaves password as the constructor made it, while "password":null sets password to
 * null.
 */
package com.obvador.app.platform.data.network.api.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkLoginRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("password",
      "username")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "password")

  override fun toString() = "GeneratedJsonAdapter(${"NetworkLoginRequest"})"

  override fun fromJson(reader: JsonReader): NetworkLoginRequest {
    reader.beginObject()
    var password: String? = null
    var passwordSet = false
    var username: String? = null
    var usernameSet = false
    while (reader.hasNext()) {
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
          // Unrecognized keys are discarded, name and value together, so extra fields do not stop
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val networkLoginRequestResult = NetworkLoginRequest()
    if (passwordSet) {
        networkLoginRequestResult.password = password
    }
    if (usernameSet) {
        networkLoginRequestResult.username = username
    }
    return networkLoginRequestResult
  }

  override fun toJson(writer: JsonWriter, request: NetworkLoginRequest?) {
    if (request == null) {
      // Writing null throws; wrap with nullSafe() when the request may be null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    nullableStringAdapter.toJson(writer, request.password)
    writer.name("username")
    nullableStringAdapter.toJson(writer, request.username)
    writer.endObject()
  }
}
