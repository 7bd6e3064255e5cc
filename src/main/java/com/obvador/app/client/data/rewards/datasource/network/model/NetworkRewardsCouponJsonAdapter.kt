/*
 * Converts between a JSON object and NetworkRewardsCoupon for Moshi, reading and writing all four
 * string properties through one shared string adapter. fromJson walks the object's keys and
 * matches each one by its position in options. If a key appears twice, the later value wins;
 * unknown keys are skipped and missing keys stay null. toJson writes the same four names in the
 * same fixed order.
 */
package com.obvador.app.client.data.rewards.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JsonAdapter for [NetworkRewardsCoupon]
 *
 */
public class NetworkRewardsCouponJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkRewardsCoupon>() {
    /**
     * The position of each name here is the index selectName returns, so this order must stay
     * aligned with branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "description",
            "issueDescription", "redemptionDescription")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    /**
     * The capacity 42 is the exact length of GeneratedJsonAdapter(NetworkRewardsCoupon): 21 for
     * the prefix with its parenthesis, 20 for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("NetworkRewardsCoupon").append(')') }

    public override fun fromJson(reader: JsonReader): NetworkRewardsCoupon {
        var code: String? = null
        var description: String? = null
        var issueDescription: String? = null
        var redemptionDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> issueDescription = stringAdapter.fromJson(reader)
                3 -> redemptionDescription = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the reader just past this object, which a caller
        // reading a list of coupons needs before it reads the next element.
        reader.endObject()
        return NetworkRewardsCoupon(
            code = code,
            description = description,
            issueDescription = issueDescription,
            redemptionDescription = redemptionDescription
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkRewardsCoupon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("issueDescription")
        stringAdapter.toJson(writer, value_.issueDescription)
        writer.name("redemptionDescription")
        stringAdapter.toJson(writer, value_.redemptionDescription)
        writer.endObject()
    }
}
