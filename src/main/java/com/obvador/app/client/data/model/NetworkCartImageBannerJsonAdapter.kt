/*
 * Converts NetworkCartImageBanner to and from a JSON object with the keys width, height and url.
 * The Int? adapter Moshi supplies at construction reads and writes both dimensions, and a String?
 * adapter handles url. Reading ignores unknown keys, keeps the last value of a repeated key and
 * leaves absent keys null. Writing refuses a null object and emits the three names in table order.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkCartImageBannerJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCartImageBanner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "url")
    /**
     * One Int? adapter decodes both width and height.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "width")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): NetworkCartImageBanner {
        var width: Int? = null
        var height: Int? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for width, 1 for height, 2 for url and -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> width = integerAdapter.fromJson(reader)
                1 -> height = integerAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every argument may be null, so an object with none of the keys still builds a banner.
        return NetworkCartImageBanner(width = width, height = height, url = url)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCartImageBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to wri" + "te nullable values.")
        }

        writer.beginObject()
        writer.name("width")
        integerAdapter.toJson(writer, value_.width)
        writer.name("height")
        integerAdapter.toJson(writer, value_.height)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 = 21 prefix characters + 22 of the class name + 1 parenthesis.
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(").append("NetworkCartImageBanner").append(')')
        return sb.toString()
    }
}
