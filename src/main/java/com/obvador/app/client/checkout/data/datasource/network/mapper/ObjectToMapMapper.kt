/*
 * Returns the input cast to a string-keyed map when it is any map, and otherwise a new empty
 * HashMap.
 */
package com.obvador.app.client.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper

/**
 * Object to [Map] mapper
 */
class ObjectToMapMapper : Mapper<Map<String, Any>, Any> {

    override fun map(origin: Any): Map<String, Any> {
        return if (origin is Map<*, *>) {
            origin as Map<String, Any>
        } else {
            HashMap()
        }
    }
}
