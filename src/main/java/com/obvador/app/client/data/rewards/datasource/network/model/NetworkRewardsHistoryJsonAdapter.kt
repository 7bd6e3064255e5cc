/*
 * Converts between a JSON object and NetworkRewardsHistory for Moshi, sending all three string
 * properties through one shared string adapter. fromJson fills local variables as matching keys
 * arrive and builds the object only after the closing brace, so key order in the input does not
 * matter. toJson always writes the three names in a fixed order.
 */
package com.obvador.app.client.data.rewards.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JsonAdapter for [NetworkRewardsHistory]
 *
 */
public class NetworkRewardsHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkRewardsHistory>() {
    /**
     * selectName returns the index of the matched name in this list, so reordering it without
     * reordering branches 0 to 2 would assign values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rewardEarned", "rewardName",
            "rewardStatusDescription")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "rewardEarned")

    /**
     * The capacity 43 is 21 for GeneratedJsonAdapter( plus 21 for NetworkRewardsHistory plus 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("NetworkRewardsHistory").append(')') }

    public override fun fromJson(reader: JsonReader): NetworkRewardsHistory {
        var rewardEarned: String? = null
        var rewardName: String? = null
        var rewardStatusDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a key that is absent leaves its
            // variable null.
            when (reader.selectName(options)) {
                0 -> rewardEarned = stringAdapter.fromJson(reader)
                1 -> rewardName = stringAdapter.fromJson(reader)
                2 -> rewardStatusDescription = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkRewardsHistory(
            rewardEarned = rewardEarned,
            rewardName = rewardName,
            rewardStatusDescription = rewardStatusDescription
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkRewardsHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rewardEarned")
        stringAdapter.toJson(writer, value_.rewardEarned)
        writer.name("rewardName")
        stringAdapter.toJson(writer, value_.rewardName)
        writer.name("rewardStatusDescription")
        stringAdapter.toJson(writer, value_.rewardStatusDescription)
        writer.endObject()
    }
}
