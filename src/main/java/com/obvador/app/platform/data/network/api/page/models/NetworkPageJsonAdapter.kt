/*
 * Converts NetworkPage objects to and from JSON with Moshi. fromJson reads the object's keys in
 * any order into local variables, matching each name by index against the options table, and
 * builds one NetworkPage at the end. toJson writes all eleven keys in a fixed order. Nested
 * subPages go through a list adapter taken from the same Moshi instance, so page trees recurse
 * through it.
 */
package com.obvador.app.platform.data.network.api.page.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkPageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkPage>() {
  /**
   * Each name's position here is the index selectName returns, so the when branches in fromJson
   * must follow this order; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "body",
      "url", "thumbnailUrl", "actionType", "actionParameter", "actionTitle", "pageType",
      "pageParameter", "subPages")

  /**
   * One adapter per value type serves every field of that type, whatever its label says; the boxed
   * Integer class lets it accept JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Each subPages element is decoded by whatever adapter this Moshi instance supplies for
   * NetworkPage.
   */
  private val nullableListOfNullableNetworkPageAdapter: JsonAdapter<List<NetworkPage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkPage::class.java),
      emptySet(), "subPages")

  /**
   * Capacity 33 is exact: 21 characters of prefix, 11 for NetworkPage and one for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NetworkPage").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkPage {
    // Every field starts as null, so a key absent from the input leaves that constructor argument
    // null; a key that appears twice keeps its later value.
    var id: Int? = null
    var title: String? = null
    var body: String? = null
    var url: String? = null
    var thumbnailUrl: String? = null
    var actionType: String? = null
    var actionParameter: String? = null
    var actionTitle: String? = null
    var pageType: String? = null
    var pageParameter: String? = null
    var subPages: List<NetworkPage>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> body = nullableStringAdapter.fromJson(reader)
        3 -> url = nullableStringAdapter.fromJson(reader)
        4 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)
        5 -> actionType = nullableStringAdapter.fromJson(reader)
        6 -> actionParameter = nullableStringAdapter.fromJson(reader)
        7 -> actionTitle = nullableStringAdapter.fromJson(reader)
        8 -> pageType = nullableStringAdapter.fromJson(reader)
        9 -> pageParameter = nullableStringAdapter.fromJson(reader)
        10 -> subPages = nullableListOfNullableNetworkPageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the unknown value keeps the reader on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkPage(
        id = id,
        title = title,
        body = body,
        url = url,
        thumbnailUrl = thumbnailUrl,
        actionType = actionType,
        actionParameter = actionParameter,
        actionTitle = actionTitle,
        pageType = pageType,
        pageParameter = pageParameter,
        subPages = subPages
    )
  }

  override fun toJson(writer: JsonWriter, page: NetworkPage?) {
    // Null input throws instead of being written as JSON null; a nullSafe wrapper must handle that
    // case before this method runs.
    if (page == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null fields still get their name written; the writer's serializeNulls setting decides
    // whether they appear in the output.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, page.id)

    writer.name("title")
    nullableStringAdapter.toJson(writer, page.title)

    writer.name("body")
    nullableStringAdapter.toJson(writer, page.body)

    writer.name("url")
    nullableStringAdapter.toJson(writer, page.url)

    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, page.thumbnailUrl)

    writer.name("actionType")
    nullableStringAdapter.toJson(writer, page.actionType)

    writer.name("actionParameter")
    nullableStringAdapter.toJson(writer, page.actionParameter)

    writer.name("actionTitle")
    nullableStringAdapter.toJson(writer, page.actionTitle)

    writer.name("pageType")
    nullableStringAdapter.toJson(writer, page.pageType)

    writer.name("pageParameter")
    nullableStringAdapter.toJson(writer, page.pageParameter)

    writer.name("subPages")
    nullableListOfNullableNetworkPageAdapter.toJson(writer, page.subPages)
    writer.endObject()
  }
}
