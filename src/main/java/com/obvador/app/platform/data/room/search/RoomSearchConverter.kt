/*
 * Lets Room store a nullable list of strings in one text column by converting it to and from JSON,
 * using a JsonDeserializer that Koin injects lazily on first use.
 */
package com.obvador.app.platform.data.room.search

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.obvador.app.platform.data.network.deserializer.JsonDeserializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Type converters for the room database
 */
class RoomSearchConverter: KoinComponent {

    /**
     * Json deserializer
     */
    private val deserializer: JsonDeserializer by inject()

    @TypeConverter
    fun parseStringList(listOfString: String?): List<String>? {
        // If parsing throws, the stored text is kept as a single-element list, and a null input
        // becomes a list holding an empty string.
        return try {
            val listType = object : TypeToken<List<String>>() {}.type
            deserializer.fromJson(listOfString, listType)
        } catch (ex: Exception) {
            listOf(listOfString ?: "")
        }
    }

    @TypeConverter
    fun toJsonString(listOfString: List<String>?): String? {
        // A null list stays null instead of being written as JSON text.
        return listOfString?.let {
            deserializer.toJson(listOfString, List::class.java)
        }
    }
}
