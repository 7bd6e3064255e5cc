/*
 * Reads and writes a NetworkReview as a JSON object with a numeric rating and an integer count.
 * fromJson loops over the object's names and sends each one, by its index in the option table, to
 * the matching boxed-number adapter. A key that is missing leaves its field null.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkReviewJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkReview>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rating", "count")
  /**
   * javaObjectType asks Moshi for the boxed java.lang.Float rather than the primitive float, which
   * matches the nullable property.
   */
  private val ratingAdapter: JsonAdapter<Float?> = moshi.adapter(
      Float::class.javaObjectType,
      emptySet(),
      "rating"
  )
  private val countAdapter: JsonAdapter<Int?> = moshi.adapter(
      Int::class.javaObjectType,
      emptySet(),
      "count"
  )

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"NetworkReview"})"
  }

  override fun fromJson(reader: JsonReader): NetworkReview {
    var rating: Float? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          rating = this.ratingAdapter.fromJson(reader)
        }
        1 -> {
          count = this.countAdapter.fromJson(reader)
        }
        -1 -> {
          // An unrecognized key is consumed together with its value, so parsing carries on with
          // the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkReview(
        rating = rating,
        count = count
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkReview?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every call writes both keys, in the same order as the option table.
    writer.beginObject()
    writer.name("rating")
    this.ratingAdapter.toJson(writer, value.rating)
    writer.name("count")
    this.countAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
