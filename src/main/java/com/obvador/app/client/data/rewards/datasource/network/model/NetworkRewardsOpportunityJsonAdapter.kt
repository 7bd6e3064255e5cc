/*
 * Converts between a JSON object and NetworkRewardsOpportunity for Moshi, using one shared string
 * adapter for all four properties. fromJson collects values into local variables by their option
 * index and ignores unrecognised keys by skipping both the name and its whole value. It constructs
 * the object after endObject. toJson emits the four names in the same order as options.
 */
package com.obvador.app.client.data.rewards.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JsonAdapter for [NetworkRewardsOpportunity]
 *
 */
public class NetworkRewardsOpportunityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkRewardsOpportunity>() {
    /**
     * Branches 0 to 3 in fromJson rely on this order: description is 0, rewardEarned is 1,
     * rewardExpiration is 2 and rewardName is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "rewardEarned",
            "rewardExpiration", "rewardName")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    /**
     * The capacity 47 is 21 for GeneratedJsonAdapter( plus 25 for NetworkRewardsOpportunity plus 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("NetworkRewardsOpportunity").append(')') }

    public override fun fromJson(reader: JsonReader): NetworkRewardsOpportunity {
        var description: String? = null
        var rewardEarned: String? = null
        var rewardExpiration: String? = null
        var rewardName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader)
                1 -> rewardEarned = stringAdapter.fromJson(reader)
                2 -> rewardExpiration = stringAdapter.fromJson(reader)
                3 -> rewardName = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkRewardsOpportunity(
            description = description,
            rewardEarned = rewardEarned,
            rewardExpiration = rewardExpiration,
            rewardName = rewardName
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkRewardsOpportunity?) {
        // A null value is rejected rather than written, so a caller that may pass null must use
        // the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("rewardEarned")
        stringAdapter.toJson(writer, value_.rewardEarned)
        writer.name("rewardExpiration")
        stringAdapter.toJson(writer, value_.rewardExpiration)
        writer.name("rewardName")
        stringAdapter.toJson(writer, value_.rewardName)
        writer.endObject()
    }
}
