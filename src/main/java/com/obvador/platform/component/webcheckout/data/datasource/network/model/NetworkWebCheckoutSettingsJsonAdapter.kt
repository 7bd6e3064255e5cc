/*
 * Reads and writes NetworkWebCheckoutSettings as a JSON object with the keys checkoutCSS and
 * checkoutJavaScript. fromJson walks the object once. It routes each known key by its index in
 * options to the shared string adapter and skips any other key together with its value. It then
 * builds the settings from whatever it found, leaving missing keys null. toJson writes both keys
 * in a fixed order and rejects a null value.
 */
package com.obvador.platform.component.webcheckout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkWebCheckoutSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkWebCheckoutSettings>() {

    private val options = JsonReader.Options.of(
        "checkoutCSS",
        "checkoutJavaScript"
    )

    /**
     * One string adapter serves both fields; the name checkoutCSS given to Moshi does not restrict
     * it to that key.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "checkoutCSS"
    )

    override fun fromJson(reader: JsonReader): NetworkWebCheckoutSettings {
        var checkoutCSS: String? = null
        var checkoutJavaScript: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 and 1 follow the order of options, so the list and these branches must
            // change together.
            when (reader.selectName(options)) {
                0 -> checkoutCSS = stringAdapter.fromJson(reader)
                1 -> checkoutJavaScript = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkWebCheckoutSettings(
            checkoutCSS = checkoutCSS,
            checkoutJavaScript = checkoutJavaScript
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkWebCheckoutSettings?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkoutCSS")
        stringAdapter.toJson(writer, value.checkoutCSS)
        writer.name("checkoutJavaScript")
        stringAdapter.toJson(writer, value.checkoutJavaScript)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "NetworkWebCheckoutSettings" + ")"
    }
}
