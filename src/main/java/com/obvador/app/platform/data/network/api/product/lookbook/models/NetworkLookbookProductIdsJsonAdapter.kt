/*
 * Reads and writes NetworkLookbookProductIds as a JSON object with three optional string fields:
 * colourGroupId, externalId and id. fromJson matches each name against a fixed options table and
 * reads every value through one shared nullable string adapter. It builds the object only after
 * the whole JSON object has been read, and it copies over only the fields that appeared. toJson
 * writes the same three names back in a fixed order.
 */
package com.obvador.app.platform.data.network.api.product.lookbook.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class NetworkLookbookProductIdsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkLookbookProductIds>() {
    /**
     * Positions here must match the when branches in fromJson: 0 is colourGroupId, 1 is externalId
     * and 2 is id.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("colourGroupId", "externalId", "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "colourGroupId")

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("NetworkLookbookProductIds")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): NetworkLookbookProductIds {
        var colourGroupId: String? = null
        var externalId: String? = null
        var id: String? = null
        // These flags separate a missing key from an explicit null, so {"id":null} sets id to null
        // while {} leaves the constructor's value; if a key repeats, the last value is kept.
        var colourGroupId_set = false
        var externalId_set = false
        var id_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    colourGroupId = nullableStringAdapter.fromJson(reader)
                    colourGroupId_set = true
                }
                1 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                    externalId_set = true
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    id_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkLookbookProductIds().apply {
            if (colourGroupId_set) {
                this.colourGroupId = colourGroupId
            }
            if (externalId_set) {
                this.externalId = externalId
            }
            if (id_set) {
                this.id = id
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkLookbookProductIds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("colourGroupId")
        // Every name is written even when its value is null; whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.colourGroupId)
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
