/*
 * Converts NetworkConfigItem to and from a JSON object with seven optional fields, all nullable.
 * Reading tracks which names appeared so that only those are copied onto a default-constructed
 * item. Writing always emits all seven names in a fixed order. Both directions share three value
 * adapters resolved once from the Moshi instance passed in.
 */
package com.obvador.app.platform.data.network.api.mightybot.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkConfigItemJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkConfigItem>() {

    /**
     * Names are matched by position: selectName returns the index into this list, so the when
     * branches in fromJson depend on this order, with 0 for appId through 6 for value.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("appId", "countryId", "id", "isDefault", "key", "settingTypeId",
        "value")

    /**
     * One Int adapter instance serves appId, countryId, id and settingTypeId, even though it is
     * requested with the name appId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "appId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "key")

    /**
     * The capacity 39 is exactly the length of the result: 21 for the prefix, 17 for the class
     * name, 1 for the bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NetworkConfigItem").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkConfigItem {
        reader.beginObject()
        var appId: Int? = null
        var countryId: Int? = null
        var id: Int? = null
        var isDefault: Boolean? = null
        var key: String? = null
        var settingTypeId: Int? = null
        var value: String? = null
        // Each flag marks a name as present, so an explicit JSON null can be told apart from an
        // absent name: {"key": null} assigns null to key, while omitting key leaves the value the
        // item's constructor gives it.
        var appId_set = 0
        var countryId_set = 0
        var id_set = 0
        var isDefault_set = 0
        var key_set = 0
        var settingTypeId_set = 0
        var value_set = 0
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    appId = nullableIntAdapter.fromJson(reader)
                    appId_set = 1
                }
                1 -> {
                    countryId = nullableIntAdapter.fromJson(reader)
                    countryId_set = 1
                }
                2 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    id_set = 1
                }
                3 -> {
                    isDefault = nullableBooleanAdapter.fromJson(reader)
                    isDefault_set = 1
                }
                4 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    key_set = 1
                }
                5 -> {
                    settingTypeId = nullableIntAdapter.fromJson(reader)
                    settingTypeId_set = 1
                }
                6 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    value_set = 1
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The item is built without arguments and then filled by assignment. Unset fields keep
        // their constructor defaults, so the flags above decide which defaults survive.
        val result = NetworkConfigItem()
        if (appId_set != 0) {
            result.appId = appId
        }
        if (countryId_set != 0) {
            result.countryId = countryId
        }
        if (id_set != 0) {
            result.id = id
        }
        if (isDefault_set != 0) {
            result.isDefault = isDefault
        }
        if (key_set != 0) {
            result.key = key
        }
        if (settingTypeId_set != 0) {
            result.settingTypeId = settingTypeId
        }
        if (value_set != 0) {
            result.value = value
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: NetworkConfigItem?) {
        // A null item is rejected instead of being written as JSON null; wrapping this adapter
        // with nullSafe handles nulls before this method is called.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        nullableIntAdapter.toJson(writer, value.appId)
        writer.name("countryId")
        nullableIntAdapter.toJson(writer, value.countryId)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value.isDefault)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("settingTypeId")
        nullableIntAdapter.toJson(writer, value.settingTypeId)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
