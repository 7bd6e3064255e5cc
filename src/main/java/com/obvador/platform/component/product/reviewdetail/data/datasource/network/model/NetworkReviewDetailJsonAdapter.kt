/*
 * Converts between a JSON object and NetworkReviewDetail with Moshi, using eight named keys. The
 * constructor resolves one delegate adapter per value type from the given Moshi instance. fromJson
 * matches each key against a fixed name table and hands its value to the matching delegate, and
 * toJson writes the same keys in the same order.
 */
package com.obvador.platform.component.product.reviewdetail.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkReviewDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkReviewDetail>() {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * in fromJson depend on this order; adding or moving a key means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "reviewText", "rating", "username", "isRecommended",
        "isIncentivized", "customData"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Boxed Float and Boolean types are requested so these delegates deal in nullable values,
     * matching the nullable fields passed to the constructor.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType, emptySet(), "rating")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRecommended")

    /**
     * Values come back as whatever Moshi produces for untyped Any, such as nested maps, lists,
     * strings, booleans and Double numbers.
     */
    private val customDataAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "customData"
    )

    override fun fromJson(reader: JsonReader): NetworkReviewDetail {
        var id: String? = null
        var title: String? = null
        var reviewText: String? = null
        var rating: Float? = null
        var username: String? = null
        var isRecommended: Boolean? = null
        var isIncentivized: Boolean? = null
        var customData: Map<String, Any?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1, so its name and value are both skipped; a known key seen
            // twice is read again, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> reviewText = stringAdapter.fromJson(reader)
                3 -> rating = floatAdapter.fromJson(reader)
                4 -> username = stringAdapter.fromJson(reader)
                5 -> isRecommended = booleanAdapter.fromJson(reader)
                6 -> isIncentivized = booleanAdapter.fromJson(reader)
                7 -> customData = customDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any key absent from the object leaves its field null; no field is checked as required.
        return NetworkReviewDetail(
            id = id,
            title = title,
            reviewText = reviewText,
            rating = rating,
            username = username,
            isRecommended = isRecommended,
            isIncentivized = isIncentivized,
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkReviewDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are written even when a property is null; what appears for a null value
        // is left to the delegate adapter.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("reviewText")
        stringAdapter.toJson(writer, value.reviewText)
        writer.name("rating")
        floatAdapter.toJson(writer, value.rating)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("isRecommended")
        booleanAdapter.toJson(writer, value.isRecommended)
        writer.name("isIncentivized")
        booleanAdapter.toJson(writer, value.isIncentivized)
        writer.name("customData")
        customDataAdapter.toJson(writer, value.customData)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact length of the result: 21 for the prefix, 19 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("NetworkReviewDetail")
        append(')')
    }
}
