/*
 * Moshi adapter for NetworkUriLink that reads "deepLinks" and "customData" through nested
 * adapters, ignores unknown keys and writes both keys back in fixed order. Absent keys leave
 * nulls; repeated keys keep the last value.
 */
package com.obvador.platform.component.links.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NetworkUriLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkUriLink>() {
  /**
   * Positions here are the selectName results handled in fromJson: 0 for "deepLinks", 1 for
   * "customData"; reordering them breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deepLinks", "customData")

  private val nullableNetworkDeepLinkAdapter: JsonAdapter<NetworkDeepLink?> =
      moshi.adapter<NetworkDeepLink?>(NetworkDeepLink::class.java, emptySet(), "deepLinks")

  /**
   * Values typed Any go through Moshi's built-in object handling, so JSON numbers arrive as Double
   * and nested objects as maps.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "customData")

  override fun fromJson(reader: JsonReader): NetworkUriLink {
    var deepLinks: NetworkDeepLink? = null
    var customData: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> deepLinks = this.nullableNetworkDeepLinkAdapter.fromJson(reader)
        1 -> customData = this.nullableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: selectName leaves an unmatched name unconsumed, so the name and
          // then its value are dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkUriLink(
        deepLinks = deepLinks,
        customData = customData
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkUriLink?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deepLinks")
    this.nullableNetworkDeepLinkAdapter.toJson(writer, value.deepLinks)
    writer.name("customData")
    this.nullableMapOfStringAnyAdapter.toJson(writer, value.customData)
    writer.endObject()
  }

  /**
   * 36 = 21 for "GeneratedJsonAdapter(" + 14 for "NetworkUriLink" + 1 for ")".
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NetworkUriLink").append(')')
  }
}
