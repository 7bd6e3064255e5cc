/*
 * Converts between JSON objects and NetworkStore instances using Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed list of names, reads its value with one of
 * three shared nullable adapters for Int, String and Double, and clears one bit of a mask for each
 * recognised key. When every key was seen, it calls the primary constructor. Otherwise it uses
 * reflection to call the constructor that takes the mask, so absent properties receive their
 * declared defaults. toJson writes all 27 properties in the same order as the name list, and the
 * only mutable state is the cached reflective constructor.
 */
package com.obvador.app.platform.data.network.api.store.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JsonAdapter for [NetworkStore].
 */
@Suppress("unused", "PrivatePropertyName")
class NetworkStoreJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NetworkStore>() {

    /**
     * The position of each name here is its selectName index, its when branch in fromJson and its
     * bit in the mask. Adding, removing or reordering a name means changing all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name",
            "address",
            "address2",
            "city",
            "county",
            "country",
            "postCode",
            "phone",
            "latitude",
            "longitude",
            "distance",
            "mondayOpenTime",
            "mondayCloseTime",
            "tuesdayOpenTime",
            "tuesdayCloseTime",
            "wednesdayOpenTime",
            "wednesdayCloseTime",
            "thursdayOpenTime",
            "thursdayCloseTime",
            "fridayOpenTime",
            "fridayCloseTime",
            "saturdayOpenTime",
            "saturdayCloseTime",
            "sundayOpenTime",
            "sundayCloseTime",
            "appId"
    )
    /**
     * One Int adapter serves both id and appId. The boxed type is requested so that a JSON null
     * becomes a null Int instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by every String property, which covers all properties except id, appId and distance.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Used for distance, the only floating-point property; latitude and longitude are read with
     * the String adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "distance")

    @Volatile
    private var constructorRef: Constructor<NetworkStore>? = null

    /**
     * Reads exactly one JSON object. A missing key leaves its local null and its mask bit set. A
     * key present with an explicit JSON null still clears its bit, so the null reaches the object
     * instead of the property's default.
     */
    override fun fromJson(reader: JsonReader): NetworkStore {
        var id: Int? = null
        var name: String? = null
        var address: String? = null
        var address2: String? = null
        var city: String? = null
        var county: String? = null
        var country: String? = null
        var postCode: String? = null
        var phone: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var distance: Double? = null
        var mondayOpenTime: String? = null
        var mondayCloseTime: String? = null
        var tuesdayOpenTime: String? = null
        var tuesdayCloseTime: String? = null
        var wednesdayOpenTime: String? = null
        var wednesdayCloseTime: String? = null
        var thursdayOpenTime: String? = null
        var thursdayCloseTime: String? = null
        var fridayOpenTime: String? = null
        var fridayCloseTime: String? = null
        var saturdayOpenTime: String? = null
        var saturdayCloseTime: String? = null
        var sundayOpenTime: String? = null
        var sundayCloseTime: String? = null
        var appId: Int? = null
        // Starts with all 32 bits set. Bit i is cleared when the name at index i is read, so any
        // bit from 0 to 26 that is still set marks an absent property.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name, or -1 for any other key. A key
            // repeated in the object is read again and the later value wins; its bit is already
            // cleared.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    address2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    county = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    postCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    distance = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    mondayOpenTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    mondayCloseTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    tuesdayOpenTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 14).inv()
                }
                15 -> {
                    tuesdayCloseTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 15).inv()
                }
                16 -> {
                    wednesdayOpenTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 16).inv()
                }
                17 -> {
                    wednesdayCloseTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 17).inv()
                }
                18 -> {
                    thursdayOpenTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 18).inv()
                }
                19 -> {
                    thursdayCloseTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 19).inv()
                }
                20 -> {
                    fridayOpenTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 20).inv()
                }
                21 -> {
                    fridayCloseTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 21).inv()
                }
                22 -> {
                    saturdayOpenTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 22).inv()
                }
                23 -> {
                    saturdayCloseTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 23).inv()
                }
                24 -> {
                    sundayOpenTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 24).inv()
                }
                25 -> {
                    sundayCloseTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 25).inv()
                }
                26 -> {
                    appId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 26).inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, including nested
                    // objects or arrays, so extra fields in the response do not fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must follow the loop so the reader ends up past this object, which lets a caller reading
        // a list continue with the next element.
        reader.endObject()
        // All 27 properties present: the primary constructor can be used directly
        if (mask == 0xf8000000.toInt()) {
            return NetworkStore(id, name, address, address2, city, county, country, postCode,
                    phone, latitude, longitude, distance, mondayOpenTime, mondayCloseTime,
                    tuesdayOpenTime, tuesdayCloseTime, wednesdayOpenTime, wednesdayCloseTime,
                    thursdayOpenTime, thursdayCloseTime, fridayOpenTime, fridayCloseTime,
                    saturdayOpenTime, saturdayCloseTime, sundayOpenTime, sundayCloseTime, appId)
        } else {
            // The parameter list is the 27 property types followed by an Int mask and the marker
            // type, the shape Kotlin uses for the constructor that applies default arguments.
            // apply stores the lookup result in constructorRef for later decodes.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: NetworkStore::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { this@NetworkStoreJsonAdapter.constructorRef = this }
            // Each set bit tells that constructor to replace the passed value with the declared
            // default. With only id and name present, bits 2 to 26 are set, so the other 25
            // properties take their defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(id, name, address, address2, city, county, country,
                    postCode, phone, latitude, longitude, distance, mondayOpenTime, mondayCloseTime,
                    tuesdayOpenTime, tuesdayCloseTime, wednesdayOpenTime, wednesdayCloseTime,
                    thursdayOpenTime, thursdayCloseTime, fridayOpenTime, fridayCloseTime,
                    saturdayOpenTime, saturdayCloseTime, sundayOpenTime, sundayCloseTime, appId,
                    mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkStore?) {
        // A null NetworkStore is rejected here rather than written as JSON null. Callers that need
        // to write nulls must use the nullSafe() wrapper of this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, and null ones are handed to the nullable adapters. Whether a
        // null then appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("address2")
        nullableStringAdapter.toJson(writer, value.address2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("county")
        nullableStringAdapter.toJson(writer, value.county)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("postCode")
        nullableStringAdapter.toJson(writer, value.postCode)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)
        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value.distance)
        writer.name("mondayOpenTime")
        nullableStringAdapter.toJson(writer, value.mondayOpenTime)
        writer.name("mondayCloseTime")
        nullableStringAdapter.toJson(writer, value.mondayCloseTime)
        writer.name("tuesdayOpenTime")
        nullableStringAdapter.toJson(writer, value.tuesdayOpenTime)
        writer.name("tuesdayCloseTime")
        nullableStringAdapter.toJson(writer, value.tuesdayCloseTime)
        writer.name("wednesdayOpenTime")
        nullableStringAdapter.toJson(writer, value.wednesdayOpenTime)
        writer.name("wednesdayCloseTime")
        nullableStringAdapter.toJson(writer, value.wednesdayCloseTime)
        writer.name("thursdayOpenTime")
        nullableStringAdapter.toJson(writer, value.thursdayOpenTime)
        writer.name("thursdayCloseTime")
        nullableStringAdapter.toJson(writer, value.thursdayCloseTime)
        writer.name("fridayOpenTime")
        nullableStringAdapter.toJson(writer, value.fridayOpenTime)
        writer.name("fridayCloseTime")
        nullableStringAdapter.toJson(writer, value.fridayCloseTime)
        writer.name("saturdayOpenTime")
        nullableStringAdapter.toJson(writer, value.saturdayOpenTime)
        writer.name("saturdayCloseTime")
        nullableStringAdapter.toJson(writer, value.saturdayCloseTime)
        writer.name("sundayOpenTime")
        nullableStringAdapter.toJson(writer, value.sundayOpenTime)
        writer.name("sundayCloseTime")
        nullableStringAdapter.toJson(writer, value.sundayCloseTime)
        writer.name("appId")
        nullableIntAdapter.toJson(writer, value.appId)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, which shows up when the adapter is printed or
     * logged.
     */
    override fun toString(): String =
            "GeneratedJsonAdapter(" + "NetworkStore" + ")"
}
