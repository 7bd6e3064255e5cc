/*
 * Converts NetworkCategory to and from JSON with Moshi, using nullable Int, String and Boolean
 * delegate adapters obtained once per Moshi instance. Reading matches each key against a fixed
 * name table, keeps recognised values in locals and clears one bit of a mask per key seen. When
 * all nine keys appeared, it calls the primary constructor. Otherwise it finds the Kotlin
 * default-arguments constructor by reflection, caches it and passes the mask so that absent
 * properties get their declared defaults. Writing emits all nine properties in a fixed order.
 */
package com.obvador.app.platform.data.network.api.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCategory>() {
  /**
   * Index i in this table is what selectName returns for that key and also picks bit 1 shl i in
   * mask0, so reordering names means renumbering both the when branches and the bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "parentCategoryId",
      "title", "categoryId", "sortIndex", "thumbnailUrl", "categoryType", "hasSubCategory",
      "deeplinkUrl")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasSubCategory")

  /**
   * Concurrent first calls may each do the reflective lookup, but they store the same constructor,
   * so the race only costs a repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkCategory>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NetworkCategory)"

  override fun fromJson(reader: JsonReader): NetworkCategory {
    // All bits start set, and a bit still set at the end tells the synthetic constructor to use
    // that property's default.
    var mask0 = -1
    var id: Int? = null
    var parentCategoryId: Int? = null
    var title: String? = null
    var categoryId: Int? = null
    var sortIndex: Int? = null
    var thumbnailUrl: String? = null
    var categoryType: String? = null
    var hasSubCategory: Boolean? = null
    var deeplinkUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null replaces the
          // default instead of falling back to it.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          parentCategoryId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          categoryId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          sortIndex = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          thumbnailUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          categoryType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          hasSubCategory = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          deeplinkUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 has exactly the low nine bits clear, meaning every key was seen; with only id and
    // title present, mask0 is -1 with bits 0 and 2 cleared, 0xfffffffa, so the else branch runs.
    if (mask0 == 0xfffffe00.toInt()) {
      return NetworkCategory(
          id = id,
          parentCategoryId = parentCategoryId,
          title = title,
          categoryId = categoryId,
          sortIndex = sortIndex,
          thumbnailUrl = thumbnailUrl,
          categoryType = categoryType,
          hasSubCategory = hasSubCategory,
          deeplinkUrl = deeplinkUrl
      )
    } else {
      // The lookup matches the Kotlin synthetic constructor: the nine property types, a primitive
      // Int mask, then the default-constructor marker class.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: NetworkCategory::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)!!
      this.constructorRef= localConstructor
      // The trailing null fills the marker parameter, which only gives the synthetic constructor
      // its distinct signature.
      return localConstructor.newInstance(
          id,
          parentCategoryId,
          title,
          categoryId,
          sortIndex,
          thumbnailUrl,
          categoryType,
          hasSubCategory,
          deeplinkUrl,
          mask0,
          null
      )
    }
  }

  /**
   * Null properties go through the delegates to writer.nullValue, so whether their keys appear
   * follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("parentCategoryId")
    nullableIntAdapter.toJson(writer, value_.parentCategoryId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("categoryId")
    nullableIntAdapter.toJson(writer, value_.categoryId)
    writer.name("sortIndex")
    nullableIntAdapter.toJson(writer, value_.sortIndex)
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("categoryType")
    nullableStringAdapter.toJson(writer, value_.categoryType)
    writer.name("hasSubCategory")
    nullableBooleanAdapter.toJson(writer, value_.hasSubCategory)
    writer.name("deeplinkUrl")
    nullableStringAdapter.toJson(writer, value_.deeplinkUrl)
    writer.endObject()
  }
}
