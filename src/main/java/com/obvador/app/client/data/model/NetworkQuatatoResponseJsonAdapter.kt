/*
 * Reads and writes NetworkQuatatoResponse, whose only JSON key is actions. It hands the list and
 * each of its elements to an adapter that Moshi builds for a List of NetworkQuatatoAction. Any
 * other top-level key is skipped whole, nested content included.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkQuatatoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkQuatatoResponse>() {
    /**
     * A single entry, so selectName yields 0 for actions and -1 for everything else.
     */
    private val options = JsonReader.Options.of("actions")

    /**
     * This is built as a parameterized List type because List::class.java alone loses the element
     * type to erasure. Without it, elements would not be read as NetworkQuatatoAction.
     */
    private val actionsAdapter: JsonAdapter<List<NetworkQuatatoAction>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkQuatatoAction::class.java),
            emptySet(), "actions")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("NetworkQuatatoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkQuatatoResponse {
        var actions: List<NetworkQuatatoAction>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key is absent, actions stays null rather than becoming an empty list; a
                // repeated key replaces the earlier list.
                0 -> actions = actionsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkQuatatoResponse(
            actions = actions
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkQuatatoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.endObject()
    }
}
