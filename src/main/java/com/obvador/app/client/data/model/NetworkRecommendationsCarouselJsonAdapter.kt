/*
 * Reads and writes NetworkRecommendationsCarousel as a JSON object with the keys variationTitle,
 * campaignId and items. Unlike the purchase adapters, it throws for no missing key or JSON null:
 * such fields stay null in the result. toJson still writes all three names in a fixed order.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] for the [NetworkRecommendationsCarousel] model using Moshi.
 *
 * @param moshi [Moshi] instance to handle the JSON
 */
class NetworkRecommendationsCarouselJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkRecommendationsCarousel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "variationTitle",
        "campaignId",
        "items",
    )

    private val variationTitleAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "variationTitle",
    )

    /**
     * javaObjectType asks for boxed Integer, whose Moshi adapter accepts JSON null and returns
     * null instead of failing.
     */
    private val campaignIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "campaignId",
    )

    private val itemsAdapter: JsonAdapter<List<NetworkRecommendationsItem>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NetworkRecommendationsItem::class.java),
        emptySet(),
        "items",
    )

    override fun fromJson(reader: JsonReader): NetworkRecommendationsCarousel {
        // The null starting values are kept as the results for keys absent from the object.
        var variationTitle: String? = null
        var campaignId: Int? = null
        var items: List<NetworkRecommendationsItem>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> variationTitle = variationTitleAdapter.fromJson(reader)
                1 -> campaignId = campaignIdAdapter.fromJson(reader)
                2 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key (index -1) has its name and value consumed so reading
                    // continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return NetworkRecommendationsCarousel(
            variationTitle = variationTitle,
            campaignId = campaignId,
            items = items,
        )
    }

    override fun toJson(writer: JsonWriter, carousel: NetworkRecommendationsCarousel?) {
        if (carousel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // For a null field, whether the name and null appear in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("variationTitle")
        variationTitleAdapter.toJson(writer, carousel.variationTitle)
        writer.name("campaignId")
        campaignIdAdapter.toJson(writer, carousel.campaignId)
        writer.name("items")
        itemsAdapter.toJson(writer, carousel.items)
        writer.endObject()
    }

    /**
     * Capacity 52 fits exactly: 21 for the prefix, 30 for the class name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("NetworkRecommendationsCarousel").append(')')
    }
}
