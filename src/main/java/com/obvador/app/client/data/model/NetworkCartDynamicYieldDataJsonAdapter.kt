/*
 * Maps NetworkCartDynamicYieldData to and from a JSON object with the keys banner and
 * recommendations. Construction asks Moshi for the NetworkCartImageBanner adapter and a
 * List<NetworkRecommendationsCarousel> adapter; both methods delegate each value to them. fromJson
 * takes keys in any order, skips unknown ones and leaves missing ones null; a repeated key keeps
 * its last value. toJson throws on a null object and writes banner first, then recommendations.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkCartDynamicYieldDataJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCartDynamicYieldData>() {
    /**
     * Index 0 is banner and index 1 is recommendations, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banner", "recommendations")
    private val bannerAdapter: JsonAdapter<NetworkCartImageBanner?> = moshi.adapter(NetworkCartImageBanner::class.java, emptySet(), "banner")
    /**
     * The parameterized List type lets Moshi choose the element adapter for each carousel.
     */
    private val recommendationsAdapter: JsonAdapter<List<NetworkRecommendationsCarousel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkRecommendationsCarousel::class.java), emptySet(), "recommendations")

    override fun fromJson(reader: JsonReader): NetworkCartDynamicYieldData {
        var banner: NetworkCartImageBanner? = null
        var recommendations: List<NetworkRecommendationsCarousel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For a name outside options, the name and its entire value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> banner = bannerAdapter.fromJson(reader)
                1 -> recommendations = recommendationsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Both parameters accept null, so an empty object gives an instance with neither part set.
        return NetworkCartDynamicYieldData(banner = banner, recommendations = recommendations)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCartDynamicYieldData?) {
        // Null is refused instead of written; nullSafe() is needed for null output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to wri" + "te nullable values.")
        }

        writer.beginObject()
        writer.name("banner")
        bannerAdapter.toJson(writer, value_.banner)
        writer.name("recommendations")
        recommendationsAdapter.toJson(writer, value_.recommendations)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 = 21 prefix characters + 27 of the class name + 1 parenthesis.
        val sb = StringBuilder(49)
        sb.append("GeneratedJsonAdapter(").append("NetworkCartDynamicYieldData").append(')')
        return sb.toString()
    }
}
