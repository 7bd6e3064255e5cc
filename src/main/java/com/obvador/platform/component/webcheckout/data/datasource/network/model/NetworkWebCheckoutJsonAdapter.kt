/*
 * Converts a NetworkWebCheckout to and from a JSON object with Moshi. Each of the eight fields
 * goes to a nested adapter that the Moshi instance supplies once, at construction. fromJson
 * accepts keys in any order: it looks each one up by its position in options, skips unknown keys
 * and leaves missing keys null. toJson writes the same eight names in a fixed order. The url,
 * httpMethod and body fields share one string adapter.
 */
package com.obvador.platform.component.webcheckout.data.datasource.network.model

import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkWebCheckoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkWebCheckout>() {

    /**
     * The position of each name here is the index that selectName returns, and fromJson branches
     * on it: "order" is 0 and "customData" is 7. If you reorder or insert a name, update the when
     * branches too, or values will land in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("order", "url", "httpMethod", "body", "cookies", "headers", "checkoutSettings", "customData")

    /**
     * The last argument is only the field name that Moshi attaches to the lookup, for its error
     * messages.
     */
    private val nullableNetworkWebCheckoutOrderAdapter: JsonAdapter<NetworkWebCheckoutOrder?> =
        moshi.adapter(NetworkWebCheckoutOrder::class.java, emptySet(), "order")

    /**
     * Reused for url, httpMethod and body, so it carries the "url" label even when it reads the
     * other two.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    private val nullableListOfNetworkCookieAdapter: JsonAdapter<List<NetworkCookie>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkCookie::class.java), emptySet(), "cookies")

    private val nullableListOfNetworkHeaderAdapter: JsonAdapter<List<NetworkHeader>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkHeader::class.java), emptySet(), "headers")

    private val nullableNetworkWebCheckoutSettingsAdapter: JsonAdapter<NetworkWebCheckoutSettings?> =
        moshi.adapter(NetworkWebCheckoutSettings::class.java, emptySet(), "checkoutSettings")

    /**
     * The values are typed Any, so Moshi's generic object handling chooses their runtime types;
     * JSON numbers, for example, arrive as Double.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "customData"
    )

    /**
     * Only identifies this adapter when it is printed or logged; 40 is just the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NetworkWebCheckout").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkWebCheckout {
        var order: NetworkWebCheckoutOrder? = null
        var url: String? = null
        var httpMethod: String? = null
        var body: String? = null
        var cookies: List<NetworkCookie>? = null
        var headers: List<NetworkHeader>? = null
        var checkoutSettings: NetworkWebCheckoutSettings? = null
        var customData: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index into options, or -1 when the key is not listed
            // there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed, so that the next hasNext and
                    // selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key appears twice, the later value overwrites the earlier one.
                0 -> order = nullableNetworkWebCheckoutOrderAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> httpMethod = nullableStringAdapter.fromJson(reader)
                3 -> body = nullableStringAdapter.fromJson(reader)
                4 -> cookies = nullableListOfNetworkCookieAdapter.fromJson(reader)
                5 -> headers = nullableListOfNetworkHeaderAdapter.fromJson(reader)
                6 -> checkoutSettings = nullableNetworkWebCheckoutSettingsAdapter.fromJson(reader)
                7 -> customData = nullableMapOfStringAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No field is required, so a missing key or an explicit null both give null here, and an
        // empty object {} produces an instance with every field null.
        return NetworkWebCheckout(
            order = order,
            url = url,
            httpMethod = httpMethod,
            body = body,
            cookies = cookies,
            headers = headers,
            checkoutSettings = checkoutSettings,
            customData = customData
        )
    }

    /**
     * A null value is rejected with NullPointerException; callers needing null support must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NetworkWebCheckout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, whatever order they had in the JSON that
        // was read.
        writer.beginObject()
        writer.name("order")
        nullableNetworkWebCheckoutOrderAdapter.toJson(writer, value_.order)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("httpMethod")
        nullableStringAdapter.toJson(writer, value_.httpMethod)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("cookies")
        nullableListOfNetworkCookieAdapter.toJson(writer, value_.cookies)
        writer.name("headers")
        nullableListOfNetworkHeaderAdapter.toJson(writer, value_.headers)
        writer.name("checkoutSettings")
        nullableNetworkWebCheckoutSettingsAdapter.toJson(writer, value_.checkoutSettings)
        writer.name("customData")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.customData)
        writer.endObject()
    }
}
