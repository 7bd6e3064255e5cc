/*
 * Converts NetworkContentBlock to and from JSON with Moshi through shared nullable Int, String and
 * Boolean delegate adapters. fromJson reads the object's keys in any order against a fixed name
 * table, keeps each recognised value in a local and clears that key's bit in an Int mask. If all
 * eighteen keys were present, it calls the primary constructor directly. Otherwise it uses the
 * cached Kotlin default-arguments constructor with the mask, so absent properties keep their
 * declared defaults. toJson writes every property back in table order and rejects a null block.
 */
package com.obvador.app.platform.data.network.api.contentBlocks.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkContentBlockJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkContentBlock>() {
  /**
   * Position in this table is both the selectName result handled below and the bit index in mask0;
   * pictureURL is index 5, so reading it clears 0x20.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "link", "type", "pictureURL", "width", "height", "isAvailableForLoggedIn",
      "isAvailableForLoggedOut", "category", "sortIndex", "backgroundColour", "headerHeight",
      "titleFontFamily", "titleFontSize", "descriptionFontFamily", "descriptionFontSize")

  /**
   * One Int delegate serves all nine Int properties for both reading and writing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * This delegate handles both availability flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isAvailableForLoggedIn")

  /**
   * Holds the reflectively found default-arguments constructor after its first use so later
   * partial objects skip the lookup, and the volatile write makes it visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkContentBlock>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NetworkContentBlock)"

  override fun fromJson(reader: JsonReader): NetworkContentBlock {
    // All 32 bits start set, and only bits 0 to 17 are ever cleared, one per property key read.
    var mask0 = -1
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var link: String? = null
    var type: Int? = null
    var pictureURL: String? = null
    var width: Int? = null
    var height: Int? = null
    var isAvailableForLoggedIn: Boolean? = null
    var isAvailableForLoggedOut: Boolean? = null
    var category: Int? = null
    var sortIndex: Int? = null
    var backgroundColour: String? = null
    var headerHeight: Int? = null
    var titleFontFamily: String? = null
    var titleFontSize: Int? = null
    var descriptionFontFamily: String? = null
    var descriptionFontSize: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key outside the table, and that branch discards the key
      // together with its whole value, nested content included.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          // Reading a JSON null still clears the bit, so the property becomes null instead of
          // taking its default.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          pictureURL = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          width = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          isAvailableForLoggedIn = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          isAvailableForLoggedOut = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          category = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          sortIndex = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          backgroundColour = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          // For a payload that lacks only headerHeight, this branch never runs, bit 13 (0x2000)
          // stays set and mask0 ends as 0xfffc2000.
          headerHeight = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          titleFontFamily = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          titleFontSize = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          descriptionFontFamily = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          descriptionFontSize = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffc0000 is the value with exactly bits 0 to 17 clear, which happens only when each of the
    // eighteen keys appeared at least once.
    if (mask0 == 0xfffc0000.toInt()) {
      return NetworkContentBlock(
          id = id,
          title = title,
          description = description,
          link = link,
          type = type,
          pictureURL = pictureURL,
          width = width,
          height = height,
          isAvailableForLoggedIn = isAvailableForLoggedIn,
          isAvailableForLoggedOut = isAvailableForLoggedOut,
          category = category,
          sortIndex = sortIndex,
          backgroundColour = backgroundColour,
          headerHeight = headerHeight,
          titleFontFamily = titleFontFamily,
          titleFontSize = titleFontSize,
          descriptionFontFamily = descriptionFontFamily,
          descriptionFontSize = descriptionFontSize
      )
    } else {
      // Parameter types must match the synthetic constructor exactly: the eighteen boxed property
      // types, a primitive int mask and the marker class; any mismatch makes
      // getDeclaredConstructor throw NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: NetworkContentBlock::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)!!
      // Storing after each use does no harm, since any thread that did the lookup finds the same
      // constructor.
      this.constructorRef= localConstructor
      // Argument order must mirror the lookup types above; with mask 0xfffc2000 only headerHeight
      // takes its default, and every other argument, null or not, is used as given.
      return localConstructor.newInstance(
          id,
          title,
          description,
          link,
          type,
          pictureURL,
          width,
          height,
          isAvailableForLoggedIn,
          isAvailableForLoggedOut,
          category,
          sortIndex,
          backgroundColour,
          headerHeight,
          titleFontFamily,
          titleFontSize,
          descriptionFontFamily,
          descriptionFontSize,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkContentBlock?) {
    if (value_ == null) {
      // A caller who needs to write a null block must wrap this adapter with nullSafe, which
      // handles null before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in table order, and a null value goes through writer.nullValue, so
    // its key is kept or dropped according to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("pictureURL")
    nullableStringAdapter.toJson(writer, value_.pictureURL)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("isAvailableForLoggedIn")
    nullableBooleanAdapter.toJson(writer, value_.isAvailableForLoggedIn)
    writer.name("isAvailableForLoggedOut")
    nullableBooleanAdapter.toJson(writer, value_.isAvailableForLoggedOut)
    writer.name("category")
    nullableIntAdapter.toJson(writer, value_.category)
    writer.name("sortIndex")
    nullableIntAdapter.toJson(writer, value_.sortIndex)
    writer.name("backgroundColour")
    nullableStringAdapter.toJson(writer, value_.backgroundColour)
    writer.name("headerHeight")
    nullableIntAdapter.toJson(writer, value_.headerHeight)
    writer.name("titleFontFamily")
    nullableStringAdapter.toJson(writer, value_.titleFontFamily)
    writer.name("titleFontSize")
    nullableIntAdapter.toJson(writer, value_.titleFontSize)
    writer.name("descriptionFontFamily")
    nullableStringAdapter.toJson(writer, value_.descriptionFontFamily)
    writer.name("descriptionFontSize")
    nullableIntAdapter.toJson(writer, value_.descriptionFontSize)
    writer.endObject()
  }
}
