/*
 * Reads and writes NetworkUpdateProfileRequest as a JSON object of eight keys: six strings and two
 * nullable booleans. fromJson records for each key whether it was present, then creates a fresh
 * request and assigns only the present keys, so missing ones keep the class's own defaults. toJson
 * always writes all eight keys in the order of the options list. The string and boolean adapters
 * come from the Moshi instance once at construction and are shared across their keys.
 */
package com.obvador.app.platform.data.network.api.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkUpdateProfileRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkUpdateProfileRequest>() {
  /**
   * The list order defines the indices 0 to 7 used by the when in fromJson; changing it requires
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "employeeId",
      "expressCheckout", "firstName", "isPromotion", "lastName", "phone", "storeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  /**
   * javaObjectType requests the boxed Boolean so that expressCheckout and isPromotion can be read
   * as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "expressCheckout")

  public override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append(
      "NetworkUpdateProfileRequest").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkUpdateProfileRequest {
    var email: String? = null
    // Example: {"email":null,"phone":"1"} sets emailSet and phoneSet only, so the result gets
    // email = null and phone = "1", and the other six properties stay as the constructor left
    // them.
    var emailSet = false
    var employeeId: String? = null
    var employeeIdSet = false
    var expressCheckout: Boolean? = null
    var expressCheckoutSet = false
    var firstName: String? = null
    var firstNameSet = false
    var isPromotion: Boolean? = null
    var isPromotionSet = false
    var lastName: String? = null
    var lastNameSet = false
    var phone: String? = null
    var phoneSet = false
    var storeId: String? = null
    var storeIdSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value, since every branch just reassigns.
      when (reader.selectName(options)) {
        0 -> {
            email = nullableStringAdapter.fromJson(reader)
            emailSet = true
        }
        1 -> {
            employeeId = nullableStringAdapter.fromJson(reader)
            employeeIdSet = true
        }
        2 -> {
            expressCheckout = nullableBooleanAdapter.fromJson(reader)
            expressCheckoutSet = true
        }
        3 -> {
            firstName = nullableStringAdapter.fromJson(reader)
            firstNameSet = true
        }
        4 -> {
            isPromotion = nullableBooleanAdapter.fromJson(reader)
            isPromotionSet = true
        }
        5 -> {
            lastName = nullableStringAdapter.fromJson(reader)
            lastNameSet = true
        }
        6 -> {
            phone = nullableStringAdapter.fromJson(reader)
            phoneSet = true
        }
        7 -> {
            storeId = nullableStringAdapter.fromJson(reader)
            storeIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes nested objects or arrays under an unknown name, keeping the
          // loop aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Needs a no-argument constructor and mutable properties on NetworkUpdateProfileRequest.
    val result = NetworkUpdateProfileRequest()
    if (emailSet) {
      result.email = email
    }
    if (employeeIdSet) {
      result.employeeId = employeeId
    }
    if (expressCheckoutSet) {
      result.expressCheckout = expressCheckout
    }
    if (firstNameSet) {
      result.firstName = firstName
    }
    if (isPromotionSet) {
      result.isPromotion = isPromotion
    }
    if (lastNameSet) {
      result.lastName = lastName
    }
    if (phoneSet) {
      result.phone = phone
    }
    if (storeIdSet) {
      result.storeId = storeId
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkUpdateProfileRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every key even when its property is null, so an absent key read by fromJson and then
    // written back reappears, as null or omitted depending on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("employeeId")
    nullableStringAdapter.toJson(writer, value_.employeeId)
    writer.name("expressCheckout")
    nullableBooleanAdapter.toJson(writer, value_.expressCheckout)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("isPromotion")
    nullableBooleanAdapter.toJson(writer, value_.isPromotion)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("storeId")
    nullableStringAdapter.toJson(writer, value_.storeId)
    writer.endObject()
  }
}
