package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.mapper.CustomMapper
import java.io.Serializable

/**
 * Custom mapper that adds no custom data.
 */
class NullSerializableMapper<T> : CustomMapper<Serializable?, T> {
    /**
     * This always returns null, so callers never set any custom data.
     */
    override fun map(origin: T): Serializable? {
        return null
    }
}
