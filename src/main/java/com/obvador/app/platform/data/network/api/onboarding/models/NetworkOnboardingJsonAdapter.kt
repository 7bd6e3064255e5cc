/*
 * Converts NetworkOnboarding to and from JSON with Moshi. It hands the contentBlocks list and the
 * backgroundColor string to adapters taken from the Moshi instance at construction. Reading
 * matches keys against a fixed options table, skips unknown keys and builds the object only after
 * the closing brace. toJson writes contentBlocks and then backgroundColor, and passes null values
 * on to the writer as well.
 */
package com.obvador.app.platform.data.network.api.onboarding.models

import com.obvador.app.platform.data.network.api.contentBlocks.models.NetworkContentBlock
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class NetworkOnboardingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkOnboarding>() {
    /**
     * selectName returns a key's position in this list, so the order must match the fromJson
     * branches: 0 is contentBlocks and 1 is backgroundColor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentBlocks",
            "backgroundColor")

    private val nullableListOfNetworkContentBlockAdapter:
            JsonAdapter<List<NetworkContentBlock>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkContentBlock::class.java), emptySet(), "contentBlocks")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "backgroundColor")

    /**
     * The capacity of 39 is the exact length of the text built below.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("NetworkOnboarding").append(')') }

    override fun fromJson(reader: JsonReader): NetworkOnboarding {
        var contentBlocks: List<NetworkContentBlock>? = null
        var backgroundColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, and a missing key leaves its
            // property null.
            when (reader.selectName(options)) {
                0 -> contentBlocks = nullableListOfNetworkContentBlockAdapter.fromJson(reader)
                1 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkOnboarding(
                contentBlocks = contentBlocks,
                backgroundColor = backgroundColor
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkOnboarding?) {
        // Null input is rejected here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("contentBlocks")
        nullableListOfNetworkContentBlockAdapter.toJson(writer, value.contentBlocks)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }
}
