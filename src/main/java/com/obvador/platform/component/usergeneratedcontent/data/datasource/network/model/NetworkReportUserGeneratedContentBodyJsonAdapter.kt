/*
 * Converts NetworkReportUserGeneratedContentBody to and from JSON by hand. Reading matches each
 * key against a fixed option list and skips unknown keys. Each known field is collected into a
 * local, and the data class is built only after the object closes. Writing always emits the four
 * keys in the same fixed order. The string and Any delegates are fetched once, from the Moshi
 * instance passed to the constructor.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkReportUserGeneratedContentBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkReportUserGeneratedContentBody>() {

    /**
     * The index of each name is what selectName returns: id is 0, email 1, text 2 and customData
     * 3. Reordering these names without also changing the when branches in fromJson would mix up
     * the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "text", "customData")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(
        Any::class.java, emptySet(), "customData"
    )

    override fun fromJson(reader: JsonReader): NetworkReportUserGeneratedContentBody {
        reader.beginObject()
        var id: String? = null
        var email: String? = null
        var text: String? = null
        var customData: Any? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id, email or text fails at once with unexpectedNull. A key
                    // that never appears fails later, with missingProperty, when the object is
                    // built.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }
                1 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email", "email", reader
                    )
                }
                2 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text", "text", reader
                    )
                }
                // customData accepts any JSON value, including null, so it has no null check and
                // stays null when the key is absent.
                3 -> customData = anyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkReportUserGeneratedContentBody(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkReportUserGeneratedContentBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("customData")
        anyAdapter.toJson(writer, value.customData)
        writer.endObject()
    }

    /**
     * 59 is the exact length of the resulting label (21 + 37 + 1 characters), so the builder never
     * has to grow.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("NetworkReportUserGeneratedContentBody").append(')')
    }
}
