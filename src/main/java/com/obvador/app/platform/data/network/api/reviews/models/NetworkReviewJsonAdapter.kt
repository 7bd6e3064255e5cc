/*
 * Maps JSON objects to NetworkReview and back with Moshi, covering ten keys spelled exactly like
 * the properties, including the ID suffixes. Three nullable adapters from the supplied Moshi, for
 * Int, Boolean and String, are each shared by every field of that type. fromJson gathers values
 * into locals while walking the object and constructs the review after endObject; toJson emits all
 * ten keys in declaration order.
 */
package com.obvador.app.platform.data.network.api.reviews.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class NetworkReviewJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkReview>() {
    /**
     * A key's position is its case number in fromJson: id is 0 and externalID is 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "appID", "isRecommended",
            "productID", "title", "reviewText", "rating", "username", "reviewDate", "externalID")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null reads as null instead of
     * failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * The boxed Boolean type likewise lets isRecommended be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isRecommended")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * 35 is the exact length of "GeneratedJsonAdapter(NetworkReview)": 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NetworkReview").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkReview {
        var id: Int? = null
        var appID: Int? = null
        var isRecommended: Boolean? = null
        var productID: Int? = null
        var title: String? = null
        var reviewText: String? = null
        var rating: Int? = null
        var username: String? = null
        var reviewDate: String? = null
        var externalID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys hit -1 and are skipped; a missing key leaves null, and a duplicate key
            // keeps the last value read.
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> appID = nullableIntAdapter.fromJson(reader)
                2 -> isRecommended = nullableBooleanAdapter.fromJson(reader)
                3 -> productID = nullableIntAdapter.fromJson(reader)
                4 -> title = nullableStringAdapter.fromJson(reader)
                5 -> reviewText = nullableStringAdapter.fromJson(reader)
                // rating, like the other Int fields, fails to parse on a number that is not a
                // whole Int, such as 4.5, rather than being rounded.
                6 -> rating = nullableIntAdapter.fromJson(reader)
                7 -> username = nullableStringAdapter.fromJson(reader)
                // reviewDate stays the raw string; no date format is checked here.
                8 -> reviewDate = nullableStringAdapter.fromJson(reader)
                9 -> externalID = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkReview(
            id,
            appID,
            isRecommended,
            productID,
            title,
            reviewText,
            rating,
            username,
            reviewDate,
            externalID)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkReview?) {
        // Only a null review is rejected; null fields are written through nullValue, so a writer
        // without serializeNulls drops their keys.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("appID")
        nullableIntAdapter.toJson(writer, value_.appID)
        writer.name("isRecommended")
        nullableBooleanAdapter.toJson(writer, value_.isRecommended)
        writer.name("productID")
        nullableIntAdapter.toJson(writer, value_.productID)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("reviewText")
        nullableStringAdapter.toJson(writer, value_.reviewText)
        writer.name("rating")
        nullableIntAdapter.toJson(writer, value_.rating)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("reviewDate")
        nullableStringAdapter.toJson(writer, value_.reviewDate)
        writer.name("externalID")
        nullableStringAdapter.toJson(writer, value_.externalID)
        writer.endObject()
    }
}
