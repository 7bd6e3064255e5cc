/*
 * Converts the top-level rewards JSON object to and from NetworkRewards, with one list adapter for
 * each array property. Each list adapter is resolved from Moshi for a List of its element type, so
 * reading an array passes every element to that element type's own adapter, such as the coupon
 * adapter. fromJson dispatches keys by their index in options, skips unknown keys and leaves
 * absent arrays null. toJson writes the three names in a fixed order.
 */
package com.obvador.app.client.data.rewards.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Generated JsonAdapter for [NetworkRewards]
 *
 */
public class NetworkRewardsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkRewards>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coupons", "rewardHistory",
            "rewardOpportunity")

    /**
     * These adapters are looked up once, when this adapter is constructed, so an element type that
     * Moshi cannot resolve fails at construction rather than on the first parse.
     */
    private val nullableListOfNetworkRewardsCouponAdapter:
            JsonAdapter<List<NetworkRewardsCoupon>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkRewardsCoupon::class.java), emptySet(), "coupons")

    private val nullableListOfNetworkRewardsHistoryAdapter:
            JsonAdapter<List<NetworkRewardsHistory>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkRewardsHistory::class.java), emptySet(), "rewardHistory")

    private val nullableListOfNetworkRewardsOpportunityAdapter:
            JsonAdapter<List<NetworkRewardsOpportunity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkRewardsOpportunity::class.java), emptySet(), "rewardOpportunity")

    /**
     * The capacity 36 is the exact length of the result: 21 for GeneratedJsonAdapter( plus 14 for
     * NetworkRewards plus 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("NetworkRewards").append(')') }

    public override fun fromJson(reader: JsonReader): NetworkRewards {
        var coupons: List<NetworkRewardsCoupon>? = null
        var rewardHistory: List<NetworkRewardsHistory>? = null
        var rewardOpportunity: List<NetworkRewardsOpportunity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0, 1 and 2 follow the order of names in options. An absent key leaves its
            // list null, which differs from an empty JSON array, since that yields an empty list.
            when (reader.selectName(options)) {
                0 -> coupons = nullableListOfNetworkRewardsCouponAdapter.fromJson(reader)
                1 -> rewardHistory = nullableListOfNetworkRewardsHistoryAdapter.fromJson(reader)
                2 -> rewardOpportunity = nullableListOfNetworkRewardsOpportunityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkRewards(
            coupons = coupons,
            rewardHistory = rewardHistory,
            rewardOpportunity = rewardOpportunity
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkRewards?) {
        // Throwing here means a caller that may pass null must use the nullSafe wrapper named in
        // the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coupons")
        nullableListOfNetworkRewardsCouponAdapter.toJson(writer, value_.coupons)
        writer.name("rewardHistory")
        nullableListOfNetworkRewardsHistoryAdapter.toJson(writer, value_.rewardHistory)
        writer.name("rewardOpportunity")
        nullableListOfNetworkRewardsOpportunityAdapter.toJson(writer, value_.rewardOpportunity)
        writer.endObject()
    }
}
