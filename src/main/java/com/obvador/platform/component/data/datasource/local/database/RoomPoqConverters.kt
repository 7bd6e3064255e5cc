package com.obvador.platform.component.data.datasource.local.database

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Type converters of [RoomPoqDatabase]: the custom data of stored wishlist items and seen stories
 * is kept as JSON text.
 */
@JvmSuppressWildcards
class RoomPoqConverters {

    private val adapter = Moshi.Builder().build().adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    @TypeConverter
    fun toCustomData(json: String?): Map<String, Any?>? = json?.let(adapter::fromJson)

    @TypeConverter
    fun fromCustomData(customData: Map<String, Any?>?): String? = customData?.let(adapter::toJson)
}
