package com.obvador.app.platform.mapper

/**
 * A [Mapper] implementation that generate an empty [Map].
 */
class EmptyMapMapper : Mapper<Map<String, Any>, Any> {

    /**
     * Origin is ignored; each call returns a new, separate empty map.
     */
    override fun map(origin: Any): Map<String, Any> = hashMapOf<String, Any>()
}
