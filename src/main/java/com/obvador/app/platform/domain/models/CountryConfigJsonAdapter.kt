/*
 * Converts CountryConfig to and from JSON objects with ten named fields using Moshi. fromJson
 * reads the keys in any order and marks each one it sees by clearing a bit in a mask. If all ten
 * keys were present, it calls the normal constructor. Otherwise it calls Kotlin's default-argument
 * constructor through reflection, so fields that were absent get their declared defaults. toJson
 * writes all ten fields back in a fixed order.
 */
package com.obvador.app.platform.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CountryConfig>() {
  /**
   * The index of each name here is the case number used in fromJson's when, so reordering this
   * list would change which field each key sets.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "appId", "appIdentifier",
      "versionCode", "countryName", "countryIsoCode", "currencySign", "currencyCode", "locale",
      "myAccountEnabled")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "appId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appIdentifier")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "myAccountEnabled")

  /**
   * The reflective constructor is looked up on the first partial object and cached. It is volatile
   * so that other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<CountryConfig>? = null

  override fun fromJson(reader: JsonReader): CountryConfig {
    var id: String? = null
    // appId and myAccountEnabled start at 0 and false because the reflective call needs non-null
    // primitive values even when those fields are absent and their defaults will be used.
    var appId: Int? = 0
    var appIdentifier: String? = null
    var versionCode: String? = null
    var countryName: String? = null
    var countryIsoCode: String? = null
    var currencySign: String? = null
    var currencyCode: String? = null
    var locale: String? = null
    var myAccountEnabled: Boolean? = false
    // Starts with all bits set, which means every parameter uses its default. Bit n (1, 2, 4 and
    // so on up to 512) is cleared when the key at index n is read. If a key appears twice, the
    // later value wins and the bit stays cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id may be null. An explicit JSON null still clears its bit, so the null is passed
          // through and the default is not used.
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          // A JSON null for a non-null field throws a JsonDataException that names the field and
          // the reader's path.
          appId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
              reader)
          mask = mask and 2.inv()
        }
        2 -> {
          appIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "appIdentifier", "appIdentifier", reader)
          mask = mask and 4.inv()
        }
        3 -> {
          versionCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionCode",
              "versionCode", reader)
          mask = mask and 8.inv()
        }
        4 -> {
          countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName",
              "countryName", reader)
          mask = mask and 16.inv()
        }
        5 -> {
          countryIsoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "countryIsoCode", "countryIsoCode", reader)
          mask = mask and 32.inv()
        }
        6 -> {
          currencySign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "currencySign", "currencySign", reader)
          mask = mask and 64.inv()
        }
        7 -> {
          currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode",
              "currencyCode", reader)
          mask = mask and 128.inv()
        }
        8 -> {
          locale = nullableStringAdapter.fromJson(reader)
          mask = mask and 256.inv()
        }
        9 -> {
          myAccountEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "myAccountEnabled", "myAccountEnabled", reader)
          mask = mask and 512.inv()
        }
        -1 -> {
          // Unknown keys are ignored, together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has the lowest ten bits cleared, which means every key was read. If locale was
    // missing, bit 256 is still set and the mask is 0xfffffd00, so the reflective path runs
    // instead.
    if (mask == 0xfffffc00.toInt()) {
      @Suppress("UNCHECKED_CAST") return CountryConfig(
        id = id,
        appId = appId!!,
        appIdentifier = appIdentifier!!,
        versionCode = versionCode!!,
        countryName = countryName!!,
        countryIsoCode = countryIsoCode!!,
        currencySign = currencySign!!,
        currencyCode = currencyCode!!,
        locale = locale,
        myAccountEnabled = myAccountEnabled!!
      )
    } else {
      // The parameter list is the ten field types followed by an Int mask and the marker type,
      // which matches Kotlin's synthetic constructor for default arguments.
      @Suppress("UNCHECKED_CAST") var localConstructor: Constructor<CountryConfig>? =
          constructorRef
      if (localConstructor == null) {
        localConstructor =
            CountryConfig::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The set bits in mask tell the constructor which arguments to ignore and replace with
      // defaults. The final null fills the marker slot.
      return localConstructor!!.newInstance(id,
          appId,
          appIdentifier,
          versionCode,
          countryName,
          countryIsoCode,
          currencySign,
          currencyCode,
          locale,
          myAccountEnabled,
          mask,
          null
          )!!
    }
  }

  override fun toJson(writer: JsonWriter, value: CountryConfig?) {
      // This adapter does not accept a null top-level value. nullSafe() is needed to write
      // nullable values.
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Both nullable fields, id and locale, are written through the nullable adapter, so a null
      // value reaches the writer as a JSON null.
      writer.beginObject()
      writer.name("id")
      nullableStringAdapter.toJson(writer, value.id)
      writer.name("appId")
      intAdapter.toJson(writer, value.appId)
      writer.name("appIdentifier")
      stringAdapter.toJson(writer, value.appIdentifier)
      writer.name("versionCode")
      stringAdapter.toJson(writer, value.versionCode)
      writer.name("countryName")
      stringAdapter.toJson(writer, value.countryName)
      writer.name("countryIsoCode")
      stringAdapter.toJson(writer, value.countryIsoCode)
      writer.name("currencySign")
      stringAdapter.toJson(writer, value.currencySign)
      writer.name("currencyCode")
      stringAdapter.toJson(writer, value.currencyCode)
      writer.name("locale")
      nullableStringAdapter.toJson(writer, value.locale)
      writer.name("myAccountEnabled")
      booleanAdapter.toJson(writer, value.myAccountEnabled)
      writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("CountryConfig").append(')')
  }
}
