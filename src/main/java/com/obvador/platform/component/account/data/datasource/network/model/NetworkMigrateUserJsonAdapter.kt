/*
 * Reads and writes NetworkMigrateUser as a JSON object with one required key, username. Unknown
 * keys are skipped and a repeated username keeps its last value. Building the object fails if the
 * key is absent or its value is null.
 */
package com.obvador.platform.component.account.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
        "DEPRECATION",
        "UNCHECKED_CAST",
        "RedundantVisibilityModifier",
)
public class NetworkMigrateUserJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NetworkMigrateUser>() {
    private val options: JsonReader.Options = JsonReader.Options.of("username")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "username")

    /**
     * A capacity of 40 fits the text exactly: the 21-character prefix, the 18-character class name
     * and one closing parenthesis.
     */
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("NetworkMigrateUser").append(')') }

    public override fun fromJson(reader: JsonReader): NetworkMigrateUser {
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> username = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("username", "username", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread. skipValue consumes it,
                    // including any nested object or array, so the next hasNext call lands on a
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkMigrateUser(
                username = username ?: throw Util.missingProperty("username", "username",
                    reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkMigrateUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
