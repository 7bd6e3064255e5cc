/*
 * Converts NetworkCreateProfileRequest to and from JSON with the keys credentials, isPromotion and
 * profile. Nested credentials and profile objects go to whatever adapters Moshi supplies for
 * NetworkCredentials and NetworkProfile. fromJson does not pass values to a constructor. It builds
 * the request with the no-argument constructor and then assigns only the properties whose keys
 * appeared.
 */
package com.obvador.app.platform.data.network.api.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkCreateProfileRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCreateProfileRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("credentials",
      "isPromotion", "profile")

  private val nullableNetworkCredentialsAdapter: JsonAdapter<NetworkCredentials?> = moshi.adapter(NetworkCredentials::class.java, emptySet(), "credentials")

  /**
   * Boolean::class.javaObjectType asks for the boxed type so a null isPromotion can be
   * represented.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPromotion")

  private val nullableNetworkProfileAdapter: JsonAdapter<NetworkProfile?> = moshi.adapter(NetworkProfile::class.java, emptySet(), "profile")

  override fun toString() = "GeneratedJsonAdapter(${"NetworkCreateProfileRequest"})"

  override fun fromJson(reader: JsonReader): NetworkCreateProfileRequest {
    reader.beginObject()
    var credentials: NetworkCredentials? = null
    // Each Set flag separates a key sent as null from a key that was absent: {"isPromotion":null}
    // assigns null, while {} never touches isPromotion and keeps the value the constructor gave
    // it.
    var credentialsSet = false
    var isPromotion: Boolean? = null
    var isPromotionSet = false
    var profile: NetworkProfile? = null
    var profileSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          credentials = nullableNetworkCredentialsAdapter.fromJson(reader)
          credentialsSet = true
        }
        1 -> {
          isPromotion = nullableBooleanAdapter.fromJson(reader)
          isPromotionSet = true
        }
        2 -> {
          profile = nullableNetworkProfileAdapter.fromJson(reader)
          profileSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their whole value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val networkCreateProfileRequestResult = NetworkCreateProfileRequest()
    if (credentialsSet) {
        networkCreateProfileRequestResult.credentials = credentials
    }
    if (isPromotionSet) {
        networkCreateProfileRequestResult.isPromotion = isPromotion
    }
    if (profileSet) {
        networkCreateProfileRequestResult.profile = profile
    }
    return networkCreateProfileRequestResult
  }

  override fun toJson(writer: JsonWriter, request: NetworkCreateProfileRequest?) {
    if (request == null) {
      // toJson writes all three keys in fixed order; null input throws unless the adapter is
      // wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credentials")
    nullableNetworkCredentialsAdapter.toJson(writer, request.credentials)
    writer.name("isPromotion")
    nullableBooleanAdapter.toJson(writer, request.isPromotion)
    writer.name("profile")
    nullableNetworkProfileAdapter.toJson(writer, request.profile)
    writer.endObject()
  }
}
