package com.obvador.app.platform.mapper

/**
 * A [Mapper] implementation for map null.
 */
class MapToNullMapper : Mapper<Any?, Map<String, Any>> {
    /**
     * Origin is ignored; the result is always null, whatever the map holds.
     */
    override fun map(origin: Map<String, Any>): Any? = null
}
