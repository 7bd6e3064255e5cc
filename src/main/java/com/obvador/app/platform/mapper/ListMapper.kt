package com.obvador.app.platform.mapper

/**
 * Utility [Mapper] implementation to map [List] entities.
 *
 * @param R The result object type.
 * @param O The origin object type.
 * @property objectMapper The [Mapper] uses for map each object.
 */
open class ListMapper<R, O>(private val objectMapper: Mapper<R, O>) : Mapper<List<R>, List<O>> {
    /**
     * Keeps size and order: one result per element, and an empty list gives an empty list.
     */
    override fun map(origin: List<O>): List<R> = origin.map(objectMapper::map)
}
