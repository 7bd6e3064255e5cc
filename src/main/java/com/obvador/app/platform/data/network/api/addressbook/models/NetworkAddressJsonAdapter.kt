/*
 * Converts NetworkAddress to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each object key against a fixed name table, reads the value with one of three shared
 * nullable adapters and builds the address once the object ends. toJson writes the same sixteen
 * keys in the same order. The adapters are fetched from the Moshi instance once, at construction,
 * and are reused by every call.
 */
package com.obvador.app.platform.data.network.api.addressbook.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkAddress>() {
    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson; moving a name would fill the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "externalAddressId", "isDefaultBilling", "isDefaultShipping", "useBillingAsShipping",
        "addressName", "firstName", "lastName", "phone", "address1", "address2",
        "city", "state", "country", "countryId", "postCode"
    )

    /**
     * The boxed Integer type lets a JSON null read as null, where a primitive int adapter would
     * fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * One string adapter serves all twelve String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "externalAddressId")

    /**
     * The boxed Boolean adapter is shared by the three flag fields, each of which may stay null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefaultBilling")

    /**
     * The capacity of 36 is the exact length of the result: 21 characters for the prefix with its
     * opening parenthesis, 14 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("NetworkAddress")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkAddress {
        // Each field starts as null, so a key that never appears in the object leaves that
        // property null.
        var id: Int? = null
        var externalAddressId: String? = null
        var isDefaultBilling: Boolean? = null
        var isDefaultShipping: Boolean? = null
        var useBillingAsShipping: Boolean? = null
        var addressName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        var country: String? = null
        var countryId: String? = null
        var postCode: String? = null
        // Fails if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key seen twice keeps its last value, because each branch overwrites the local.
                // A value of the wrong JSON type makes the adapter throw.
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> externalAddressId = nullableStringAdapter.fromJson(reader)
                2 -> isDefaultBilling = nullableBooleanAdapter.fromJson(reader)
                3 -> isDefaultShipping = nullableBooleanAdapter.fromJson(reader)
                4 -> useBillingAsShipping = nullableBooleanAdapter.fromJson(reader)
                5 -> addressName = nullableStringAdapter.fromJson(reader)
                6 -> firstName = nullableStringAdapter.fromJson(reader)
                7 -> lastName = nullableStringAdapter.fromJson(reader)
                8 -> phone = nullableStringAdapter.fromJson(reader)
                9 -> address1 = nullableStringAdapter.fromJson(reader)
                10 -> address2 = nullableStringAdapter.fromJson(reader)
                11 -> city = nullableStringAdapter.fromJson(reader)
                12 -> state = nullableStringAdapter.fromJson(reader)
                13 -> country = nullableStringAdapter.fromJson(reader)
                14 -> countryId = nullableStringAdapter.fromJson(reader)
                15 -> postCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After skipName the reader still sits on the value, so both calls are needed
                    // to reach the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader after this object.
        reader.endObject()
        return NetworkAddress(
            id = id,
            externalAddressId = externalAddressId,
            isDefaultBilling = isDefaultBilling,
            isDefaultShipping = isDefaultShipping,
            useBillingAsShipping = useBillingAsShipping,
            addressName = addressName,
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            address1 = address1,
            address2 = address2,
            city = city,
            state = state,
            country = country,
            countryId = countryId,
            postCode = postCode
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkAddress?) {
        // Only non-null values are accepted; callers that may pass null need the nullSafe wrapper
        // named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes every key each time, in declaration order. A key whose value is null is left out
        // unless the writer is set to serialize nulls.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("externalAddressId")
        nullableStringAdapter.toJson(writer, value.externalAddressId)
        writer.name("isDefaultBilling")
        nullableBooleanAdapter.toJson(writer, value.isDefaultBilling)
        writer.name("isDefaultShipping")
        nullableBooleanAdapter.toJson(writer, value.isDefaultShipping)
        writer.name("useBillingAsShipping")
        nullableBooleanAdapter.toJson(writer, value.useBillingAsShipping)
        writer.name("addressName")
        nullableStringAdapter.toJson(writer, value.addressName)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("address1")
        nullableStringAdapter.toJson(writer, value.address1)
        writer.name("address2")
        nullableStringAdapter.toJson(writer, value.address2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("countryId")
        nullableStringAdapter.toJson(writer, value.countryId)
        writer.name("postCode")
        nullableStringAdapter.toJson(writer, value.postCode)
        writer.endObject()
    }
}
