/*
 * Converts a NetworkPromotion to and from a JSON object that has string-array keys named badges
 * and messages. fromJson walks the object's names once and matches each one against a fixed option
 * table. toJson writes both keys on every call.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkPromotionJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkPromotion>() {
  /**
   * The order here sets the indexes the when branches in fromJson test: 0 means badges and 1 means
   * messages.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("badges", "messages")
  /**
   * A single list-of-strings adapter serves both badges and messages, because the two fields have
   * the same type.
   */
  private val badgesAdapter: JsonAdapter<List<String>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(),
      "badges"
  )

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"NetworkPromotion"})"
  }

  override fun fromJson(reader: JsonReader): NetworkPromotion {
    var badges: List<String>? = null
    var messages: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          badges = this.badgesAdapter.fromJson(reader)
        }
        1 -> {
          messages = this.badgesAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown names are skipped together with their values, so extra keys in the payload are
          // ignored. A key that appears twice keeps its last value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkPromotion(
        badges = badges,
        messages = messages
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkPromotion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("badges")
    this.badgesAdapter.toJson(writer, value.badges)
    writer.name("messages")
    this.badgesAdapter.toJson(writer, value.messages)
    writer.endObject()
  }
}
