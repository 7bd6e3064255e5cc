/*
 * Reads and writes NetworkProfile as a flat JSON object of sixteen keys: twelve strings, three
 * nullable booleans and a list of NetworkCookie. fromJson keeps each value in a local beside a
 * flag recording that its key was seen. It then creates a NetworkProfile with its no-argument
 * constructor and assigns only the flagged properties, so missing keys keep whatever defaults the
 * class sets. toJson writes all sixteen keys in the same alphabetical order as the options list,
 * reusing three value adapters that are resolved once at construction and shared by every key of
 * their type.
 */
package com.obvador.app.platform.data.network.api.account.models

import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NetworkProfileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkProfile>() {
  /**
   * Each name's position is the index selectName returns, so this list must stay in step with the
   * when branches 0 to 15; inserting or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "cookies", "email",
      "employeeId", "encryptedPassword", "expressCheckout", "firstName", "isBagMerged",
      "isBagMergedMessage", "isPromotion", "lastName", "loyaltyCardNumber", "phone", "refreshToken",
      "storeId", "username")

  /**
   * A single String? adapter serves all twelve string keys, not only accessToken.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  /**
   * newParameterizedType builds the full List<NetworkCookie> type, so Moshi resolves an element
   * adapter for NetworkCookie instead of reading the items as untyped maps.
   */
  private val nullableListOfNetworkCookieAdapter: JsonAdapter<List<NetworkCookie>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkCookie::class.java),
      emptySet(), "cookies")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null reads as Kotlin null instead of
   * failing as a primitive would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "expressCheckout")

  public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append(
      "NetworkProfile").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkProfile {
    var accessToken: String? = null
    // The Set flags keep "key absent" apart from "key present with null": {"email":null} sets
    // emailSet, so result.email is assigned null, while a body without email leaves that property
    // as constructed.
    var accessTokenSet = false
    var cookies: List<NetworkCookie>? = null
    var cookiesSet = false
    var email: String? = null
    var emailSet = false
    var employeeId: String? = null
    var employeeIdSet = false
    var encryptedPassword: String? = null
    var encryptedPasswordSet = false
    var expressCheckout: Boolean? = null
    var expressCheckoutSet = false
    var firstName: String? = null
    var firstNameSet = false
    var isBagMerged: Boolean? = null
    var isBagMergedSet = false
    var isBagMergedMessage: String? = null
    var isBagMergedMessageSet = false
    var isPromotion: Boolean? = null
    var isPromotionSet = false
    var lastName: String? = null
    var lastNameSet = false
    var loyaltyCardNumber: String? = null
    var loyaltyCardNumberSet = false
    var phone: String? = null
    var phoneSet = false
    var refreshToken: String? = null
    var refreshTokenSet = false
    var storeId: String? = null
    var storeIdSet = false
    var username: String? = null
    var usernameSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that appears twice is read both times and the later value wins, since each branch
      // simply reassigns its local and sets its flag again.
      when (reader.selectName(options)) {
        0 -> {
            accessToken = nullableStringAdapter.fromJson(reader)
            accessTokenSet = true
        }
        1 -> {
            cookies = nullableListOfNetworkCookieAdapter.fromJson(reader)
            cookiesSet = true
        }
        2 -> {
            email = nullableStringAdapter.fromJson(reader)
            emailSet = true
        }
        3 -> {
            employeeId = nullableStringAdapter.fromJson(reader)
            employeeIdSet = true
        }
        4 -> {
            encryptedPassword = nullableStringAdapter.fromJson(reader)
            encryptedPasswordSet = true
        }
        5 -> {
            expressCheckout = nullableBooleanAdapter.fromJson(reader)
            expressCheckoutSet = true
        }
        6 -> {
            firstName = nullableStringAdapter.fromJson(reader)
            firstNameSet = true
        }
        7 -> {
            isBagMerged = nullableBooleanAdapter.fromJson(reader)
            isBagMergedSet = true
        }
        8 -> {
            isBagMergedMessage = nullableStringAdapter.fromJson(reader)
            isBagMergedMessageSet = true
        }
        9 -> {
            isPromotion = nullableBooleanAdapter.fromJson(reader)
            isPromotionSet = true
        }
        10 -> {
            lastName = nullableStringAdapter.fromJson(reader)
            lastNameSet = true
        }
        11 -> {
            loyaltyCardNumber = nullableStringAdapter.fromJson(reader)
            loyaltyCardNumberSet = true
        }
        12 -> {
            phone = nullableStringAdapter.fromJson(reader)
            phoneSet = true
        }
        13 -> {
            refreshToken = nullableStringAdapter.fromJson(reader)
            refreshTokenSet = true
        }
        14 -> {
            storeId = nullableStringAdapter.fromJson(reader)
            storeIdSet = true
        }
        15 -> {
            username = nullableStringAdapter.fromJson(reader)
            usernameSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next name, so
          // unknown keys such as ones added by the server do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Relies on NetworkProfile having a no-argument constructor and mutable properties for all
    // sixteen fields.
    val result = NetworkProfile()
    if (accessTokenSet) {
      result.accessToken = accessToken
    }
    if (cookiesSet) {
      result.cookies = cookies
    }
    if (emailSet) {
      result.email = email
    }
    if (employeeIdSet) {
      result.employeeId = employeeId
    }
    if (encryptedPasswordSet) {
      result.encryptedPassword = encryptedPassword
    }
    if (expressCheckoutSet) {
      result.expressCheckout = expressCheckout
    }
    if (firstNameSet) {
      result.firstName = firstName
    }
    if (isBagMergedSet) {
      result.isBagMerged = isBagMerged
    }
    if (isBagMergedMessageSet) {
      result.isBagMergedMessage = isBagMergedMessage
    }
    if (isPromotionSet) {
      result.isPromotion = isPromotion
    }
    if (lastNameSet) {
      result.lastName = lastName
    }
    if (loyaltyCardNumberSet) {
      result.loyaltyCardNumber = loyaltyCardNumber
    }
    if (phoneSet) {
      result.phone = phone
    }
    if (refreshTokenSet) {
      result.refreshToken = refreshToken
    }
    if (storeIdSet) {
      result.storeId = storeId
    }
    if (usernameSet) {
      result.username = username
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Unlike fromJson, every key is written here, including properties that are null; whether
    // those null pairs reach the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("cookies")
    nullableListOfNetworkCookieAdapter.toJson(writer, value_.cookies)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("employeeId")
    nullableStringAdapter.toJson(writer, value_.employeeId)
    writer.name("encryptedPassword")
    nullableStringAdapter.toJson(writer, value_.encryptedPassword)
    writer.name("expressCheckout")
    nullableBooleanAdapter.toJson(writer, value_.expressCheckout)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("isBagMerged")
    nullableBooleanAdapter.toJson(writer, value_.isBagMerged)
    writer.name("isBagMergedMessage")
    nullableStringAdapter.toJson(writer, value_.isBagMergedMessage)
    writer.name("isPromotion")
    nullableBooleanAdapter.toJson(writer, value_.isPromotion)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("loyaltyCardNumber")
    nullableStringAdapter.toJson(writer, value_.loyaltyCardNumber)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("storeId")
    nullableStringAdapter.toJson(writer, value_.storeId)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
