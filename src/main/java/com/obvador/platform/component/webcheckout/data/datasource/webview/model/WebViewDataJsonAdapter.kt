/*
 * Converts WebViewData to and from a JSON object with the keys order, errorMessage and customData.
 * The constructor asks Moshi once for an adapter per property, and both directions reuse them.
 * fromJson matches each incoming key against a prebuilt option table and hands the value to the
 * matching adapter. toJson writes the three keys in a fixed order. The nested order object goes
 * through whatever adapter Moshi supplies for WebViewOrder.
 */
package com.obvador.platform.component.webcheckout.data.datasource.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class WebViewDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebViewData>() {
    /**
     * fromJson switches on the position of each key in this table, so reordering or inserting a
     * key means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "order",
            "errorMessage",
            "customData",
        )

    private val orderAdapter: JsonAdapter<WebViewOrder?> =
        moshi.adapter(
            WebViewOrder::class.java,
            emptySet(),
            "order",
        )

    private val errorMessageAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "errorMessage",
        )

    /**
     * Values come back in Moshi's untyped forms, for example JSON numbers as Double and nested
     * objects as maps.
     */
    private val customDataAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "customData",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"WebViewData"})"

    override fun fromJson(reader: JsonReader): WebViewData {
        // A key missing from the JSON leaves its property null, and a key that appears twice keeps
        // its last value.
        var order: WebViewOrder? = null
        var errorMessage: String? = null
        var customData: Map<String, Any?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed along with its whole value, nested or not, so
                    // extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> order = orderAdapter.fromJson(reader)

                1 -> errorMessage = errorMessageAdapter.fromJson(reader)

                2 -> customData = customDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return WebViewData(
            order = order,
            errorMessage = errorMessage,
            customData = customData,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WebViewData?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.name("errorMessage")
        errorMessageAdapter.toJson(writer, value.errorMessage)
        writer.name("customData")
        customDataAdapter.toJson(writer, value.customData)
        writer.endObject()
    }
}
