/*
 * Converts between JSON objects and NetworkPlacePayPalOrderRequest with Moshi. Its four string
 * properties must be present and non-null, while the two addresses and customData may be absent or
 * null. fromJson first gathers values into local nullable variables while it scans the keys,
 * skipping any unknown ones. It checks the required strings only after the whole object has been
 * consumed. toJson writes all seven names in declaration order. The delegate adapters are resolved
 * once from the Moshi instance passed to the constructor and are reused on every call.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NetworkPlacePayPalOrderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkPlacePayPalOrderRequest>() {
    /**
     * Positions 0 to 6 are the selectName results that the when in fromJson switches on, so this
     * order must stay in step with those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "payPalOrderId",
            "transactionId",
            "transactionStatus",
            "selectedShippingMethodId",
            "billingAddress",
            "shippingAddress",
            "customData",
        )

    /**
     * The type is declared non-null, yet Moshi's String adapter still returns null for a JSON
     * null. That is why each required field below checks the result.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "payPalOrderId",
        )

    /**
     * One instance serves both billingAddress and shippingAddress.
     */
    private val nullableNetworkAddressAdapter: JsonAdapter<NetworkAddress?> =
        moshi.adapter(
            NetworkAddress::class.java,
            emptySet(),
            "billingAddress",
        )

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "customData",
        )

    /**
     * The capacity of 52 matches the output length: a 21-character prefix, a 30-character class
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("NetworkPlacePayPalOrderRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkPlacePayPalOrderRequest {
        var payPalOrderId: String? = null
        var transactionId: String? = null
        var transactionStatus: String? = null
        var selectedShippingMethodId: String? = null
        var billingAddress: NetworkAddress? = null
        var shippingAddress: NetworkAddress? = null
        var customData: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails right here with a JsonDataException
                // that names the key and the reader path. For example, {"payPalOrderId":null}
                // fails before any later key is read.
                0 ->
                    payPalOrderId =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "payPalOrderId",
                            "payPalOrderId",
                            reader,
                        )

                1 ->
                    transactionId =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "transactionId",
                            "transactionId",
                            reader,
                        )

                2 ->
                    transactionStatus =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "transactionStatus",
                            "transactionStatus",
                            reader,
                        )

                3 ->
                    selectedShippingMethodId =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "selectedShippingMethodId",
                            "selectedShippingMethodId",
                            reader,
                        )

                // Unlike the strings above, a missing or null address is accepted and left null.
                4 -> billingAddress = nullableNetworkAddressAdapter.fromJson(reader)
                5 -> shippingAddress = nullableNetworkAddressAdapter.fromJson(reader)
                6 -> customData = nullableMapOfStringAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared are reported here, checked in argument order. For {}
        // the error names payPalOrderId, and for an object holding only payPalOrderId it names
        // transactionId.
        return NetworkPlacePayPalOrderRequest(
            payPalOrderId =
                payPalOrderId ?: throw Util.missingProperty(
                    "payPalOrderId",
                    "payPalOrderId",
                    reader,
                ),
            transactionId =
                transactionId ?: throw Util.missingProperty(
                    "transactionId",
                    "transactionId",
                    reader,
                ),
            transactionStatus =
                transactionStatus ?: throw Util.missingProperty(
                    "transactionStatus",
                    "transactionStatus",
                    reader,
                ),
            selectedShippingMethodId =
                selectedShippingMethodId ?: throw Util.missingProperty(
                    "selectedShippingMethodId",
                    "selectedShippingMethodId",
                    reader,
                ),
            billingAddress = billingAddress,
            shippingAddress = shippingAddress,
            customData = customData,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NetworkPlacePayPalOrderRequest?,
    ) {
        // A null value throws rather than writing a JSON null, so callers that may pass null need
        // the nullSafe() wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payPalOrderId")
        stringAdapter.toJson(writer, value_.payPalOrderId)

        writer.name("transactionId")
        stringAdapter.toJson(writer, value_.transactionId)

        writer.name("transactionStatus")
        stringAdapter.toJson(writer, value_.transactionStatus)

        writer.name("selectedShippingMethodId")
        stringAdapter.toJson(writer, value_.selectedShippingMethodId)

        // When the writer keeps its default of not serializing nulls, a null address drops this
        // name too. With serializeNulls on, it is written as null.
        writer.name("billingAddress")
        nullableNetworkAddressAdapter.toJson(writer, value_.billingAddress)

        writer.name("shippingAddress")
        nullableNetworkAddressAdapter.toJson(writer, value_.shippingAddress)

        writer.name("customData")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.customData)

        writer.endObject()
    }
}
