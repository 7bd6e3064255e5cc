/*
 * Reads and writes MemoryCountryConfig as a JSON object with ten fields. fromJson walks the object
 * key by key and matches each name against options. It decodes each value with one of three shared
 * adapters, for String, Int and Boolean, then builds the config through its constructor. Every
 * field is optional on read, so a missing key leaves that constructor argument null. toJson writes
 * the same ten keys back in the same order.
 */
package com.obvador.app.platform.data.memory.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MemoryCountryConfigJsonAdapter(moshi: Moshi) : JsonAdapter<MemoryCountryConfig>() {

  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order; for example "currencySign" is sixth counting from zero and
   * lands in branch 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "appId", "appIdentifier", "versionCode", "countryName", "countryIsoCode", "currencySign",
      "currencyCode", "locale", "myAccountEnabled")

  /**
   * One String adapter is shared by all eight string fields, not just id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Int::class.javaObjectType gives the boxed Integer class, so the adapter can yield null instead
   * of a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "appId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "myAccountEnabled")

  override fun toString() = "GeneratedJsonAdapter(${"MemoryCountryConfig"})"

  override fun fromJson(reader: JsonReader): MemoryCountryConfig {
    reader.beginObject()
    var id: String? = null
    var appId: Int? = null
    var appIdentifier: String? = null
    var versionCode: String? = null
    var countryName: String? = null
    var countryIsoCode: String? = null
    var currencySign: String? = null
    var currencyCode: String? = null
    var locale: String? = null
    var myAccountEnabled: Boolean? = null
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> appId = nullableIntAdapter.fromJson(reader)
        2 -> appIdentifier = nullableStringAdapter.fromJson(reader)
        3 -> versionCode = nullableStringAdapter.fromJson(reader)
        4 -> countryName = nullableStringAdapter.fromJson(reader)
        5 -> countryIsoCode = nullableStringAdapter.fromJson(reader)
        6 -> currencySign = nullableStringAdapter.fromJson(reader)
        7 -> currencyCode = nullableStringAdapter.fromJson(reader)
        8 -> locale = nullableStringAdapter.fromJson(reader)
        9 -> myAccountEnabled = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned, even when the unknown
          // value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader resumes after this object.
    reader.endObject()
    return MemoryCountryConfig(
        id = id,
        appId = appId,
        appIdentifier = appIdentifier,
        versionCode = versionCode,
        countryName = countryName,
        countryIsoCode = countryIsoCode,
        currencySign = currencySign,
        currencyCode = currencyCode,
        locale = locale,
        myAccountEnabled = myAccountEnabled
    )
  }

  override fun toJson(writer: JsonWriter, config: MemoryCountryConfig?) {
    if (config == null) {
      // A null config is refused; callers must wrap this adapter with nullSafe() to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, config.id)
    writer.name("appId")
    nullableIntAdapter.toJson(writer, config.appId)
    writer.name("appIdentifier")
    nullableStringAdapter.toJson(writer, config.appIdentifier)
    writer.name("versionCode")
    nullableStringAdapter.toJson(writer, config.versionCode)
    writer.name("countryName")
    nullableStringAdapter.toJson(writer, config.countryName)
    writer.name("countryIsoCode")
    nullableStringAdapter.toJson(writer, config.countryIsoCode)
    writer.name("currencySign")
    nullableStringAdapter.toJson(writer, config.currencySign)
    writer.name("currencyCode")
    nullableStringAdapter.toJson(writer, config.currencyCode)
    writer.name("locale")
    nullableStringAdapter.toJson(writer, config.locale)
    writer.name("myAccountEnabled")
    nullableBooleanAdapter.toJson(writer, config.myAccountEnabled)
    writer.endObject()
  }
}
