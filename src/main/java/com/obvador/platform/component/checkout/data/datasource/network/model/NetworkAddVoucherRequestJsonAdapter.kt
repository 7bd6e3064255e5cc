/*
 * Converts NetworkAddVoucherRequest to and from JSON with Moshi, using a String adapter and a Map
 * adapter looked up once at construction. fromJson accepts the two keys in any order and skips
 * unknown ones. It throws when code is null or absent, while customData may be missing. toJson
 * writes code and then customData.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class NetworkAddVoucherRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAddVoucherRequest>() {
    /**
     * Index 0 maps to code and 1 to customData in the selectName branches below.
     */
    private val options: Options = Options.of("code", "customData")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java, emptySet(),
            "code"
        )

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter<Map<String, Any>?>(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java, Any::class.java
            ), emptySet(),
            "customData"
        )

    override fun fromJson(reader: JsonReader): NetworkAddVoucherRequest {
        var code: String? = null
        var customData: Map<String, Any>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options, and that case is handled by
            // skipping.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "code", "code", reader
                    )

                // An explicit JSON null and a missing key give the same null customData.
                1 -> customData = nullableMapOfStringAnyAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty check runs only after endObject, so a request lacking code fails
        // only once the whole object has been consumed.
        return NetworkAddVoucherRequest(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAddVoucherRequest?) {
        // This adapter does not accept a null request and throws here instead of writing a JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("customData")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.customData)
        writer.endObject()
    }

    /**
     * 46 only sets the initial buffer size.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("NetworkAddVoucherRequest").append(')')
    }
}
