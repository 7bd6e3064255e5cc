/*
 * Reads and writes LocalAppStyleData as a two-key JSON object, handing the element and component
 * values to their own Moshi adapters, so reading this object drives the component adapter in turn.
 * Keys may come in any order, but both must be present and non-null.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LocalAppStyleDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocalAppStyleData>() {
  /**
   * Index 0 is element and 1 is component, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("element", "component")

  private val elementAdapter: JsonAdapter<LocalAppStyleElement> =
      moshi.adapter(LocalAppStyleElement::class.java, emptySet(), "element")

  private val componentAdapter: JsonAdapter<LocalAppStyleComponent> =
      moshi.adapter(LocalAppStyleComponent::class.java, emptySet(), "component")

  public override fun fromJson(reader: JsonReader): LocalAppStyleData {
    var element: LocalAppStyleElement? = null
    var component: LocalAppStyleComponent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Null values throw immediately; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> element = elementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("element",
            "element", reader)

        1 -> component = componentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("component",
            "component", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing element is reported before a missing component, since arguments are checked in
    // written order.
    return LocalAppStyleData(
        element = element ?: throw Util.missingProperty("element", "element", reader),
        component = component ?: throw Util.missingProperty("component", "component", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LocalAppStyleData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("element")
    elementAdapter.toJson(writer, value_.element)
    writer.name("component")
    componentAdapter.toJson(writer, value_.component)
    writer.endObject()
  }

  /**
   * Capacity 39 is the 21-character prefix plus 17 for the class name plus 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("LocalAppStyleData").append(')') }
}
