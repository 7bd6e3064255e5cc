/*
 * Converts a free-form custom data map to and from a JSON string, using a deserializer injected
 * through Koin.
 */
package com.obvador.platform.data.datasrouce.local

import com.google.gson.reflect.TypeToken
import com.obvador.app.platform.data.network.deserializer.JsonDeserializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CustomDataLocalSource : KoinComponent {

    private val deserializer: JsonDeserializer by inject()

    fun deserializeCustomData(customDataSerialized: String?): Map<String, Any>? {
        // Null input returns null before the deserializer is used.
        customDataSerialized ?: return null
        return try {
            deserializer.fromJson(customDataSerialized, object : TypeToken<Map<String, Any>?>() {}.type)
        } catch (exception: Exception) {
            // Any parse failure returns null instead of throwing, so malformed stored text reads
            // the same as absent data.
            null
        }
    }

    fun serializeCustomData(customData: Map<String, Any?>?): String? {
        customData ?: return null
        // Serializes against the raw Map class; a null map gives null.
        return deserializer.toJson(customData, Map::class.java)
    }
}
