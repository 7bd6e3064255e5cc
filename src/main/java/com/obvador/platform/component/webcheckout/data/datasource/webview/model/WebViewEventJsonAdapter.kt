/*
 * Reads and writes WebViewEvent as a JSON object with a name string and a data object. The data
 * value goes to the adapter Moshi supplies for WebViewData, so one call here parses the whole
 * event, including the payload and the nested order. For example,
 * {"name":"x","data":{"errorMessage":"e"},"v":2} yields name x and data with errorMessage e, and
 * the unknown key v is skipped.
 */
package com.obvador.platform.component.webcheckout.data.datasource.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class WebViewEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebViewEvent>() {
    /**
     * These indices must stay in step with the when branches in fromJson: name is 0 and data is 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "data",
        )

    private val nameAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    private val dataAdapter: JsonAdapter<WebViewData?> =
        moshi.adapter(
            WebViewData::class.java,
            emptySet(),
            "data",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"WebViewEvent"})"

    override fun fromJson(reader: JsonReader): WebViewEvent {
        var name: String? = null
        var data: WebViewData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> name = nameAdapter.fromJson(reader)

                1 -> data = dataAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so that a caller's reader is left positioned after this
        // object.
        reader.endObject()
        return WebViewEvent(
            name = name,
            data = data,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WebViewEvent?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
