/*
 * Reads and writes NetworkFilterValue as JSON through Moshi: fromJson matches each key against a
 * fixed name table and decodes its value with a delegate adapter built once in the constructor,
 * then builds the object; toJson writes the four fields back in the same order.
 */
package com.obvador.platform.component.product.list.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Generated JsonAdapter for
 * [com.obvador.platform.component.product.list.data.datasource.network.model.NetworkFilterValue]
 */
public class NetworkFilterValueJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkFilterValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "numberOfItems",
      "customData")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType requests the boxed Integer, so numberOfItems may be null instead of a primitive
   * int.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "numberOfItems")

  /**
   * Numbers inside customData decode as Double, so {"qty": 3} gives customData["qty"] == 3.0.
   */
  private val customDataAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "customData")

  @Suppress("DEPRECATION")
  public override fun fromJson(reader: JsonReader): NetworkFilterValue {
    var _id: String? = null
    var _label: String? = null
    var _numberOfItems: Int? = null
    var _customData: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the options order (0 id … 3 customData), and -1 means the name is not in
      // it; a key that never appears leaves its local null.
      when (reader.selectName(options)) {
        0 -> _id = stringAdapter.fromJson(reader)
        1 -> _label = stringAdapter.fromJson(reader)
        2 -> _numberOfItems = intAdapter.fromJson(reader)
        3 -> _customData = customDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects included, so the loop resumes at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkFilterValue(
        id = _id,
        label = _label,
        numberOfItems = _numberOfItems,
        customData = _customData
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkFilterValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("numberOfItems")
    intAdapter.toJson(writer, value_.numberOfItems)
    writer.name("customData")
    customDataAdapter.toJson(writer, value_.customData)
    writer.endObject()
  }

  /**
   * Capacity 40 matches the length of "GeneratedJsonAdapter(NetworkFilterValue)" exactly: 21 + 18
   * + 1.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkFilterValue").append(')')
  }
}
