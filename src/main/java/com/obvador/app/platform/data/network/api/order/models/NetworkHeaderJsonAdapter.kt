/*
 * Converts NetworkHeader to and from JSON with Moshi, using one nullable string adapter for both
 * name and value. fromJson records in a bit mask which keys were present. If both keys were
 * present, it calls the constructor directly. Otherwise it reflects on the Kotlin defaults
 * constructor, so absent parameters get their declared defaults. The reflected constructor is
 * cached for reuse.
 */
package com.obvador.app.platform.data.network.api.order.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import java.lang.reflect.Constructor

class NetworkHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkHeader>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Volatile so that a constructor looked up on one thread is visible to other threads; later
     * calls reuse it instead of reflecting again.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkHeader>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("NetworkHeader").append(')') }

    override fun fromJson(reader: JsonReader): NetworkHeader {
        reader.beginObject()
        var name: String? = null
        var value: String? = null
        // Starts with every bit set, and each key read clears its own bit: bit 0 for name and bit
        // 1 for value. For example, with both keys present, -1 and 0xfffffffe and 0xfffffffd gives
        // 0xfffffffc.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffc.toInt()) {
            NetworkHeader(
                name = name,
                value = value
            )
        } else {
            val localConstructor: Constructor<NetworkHeader> = this.constructorRef ?: NetworkHeader::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each bit still set in the mask tells the defaults constructor to use that
            // parameter's default. A body with only name leaves bit 1 set, so value takes its
            // default.
            localConstructor.newInstance(name, value, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkHeader?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
