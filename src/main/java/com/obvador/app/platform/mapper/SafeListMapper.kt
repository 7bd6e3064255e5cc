package com.obvador.app.platform.mapper

/**
 * Utility [Mapper] implementation that avoid null list.
 *
 * This [Mapper] behaviour is the same as [ListMapper], but returns an empty list instead of failing when is
 * passed a null list.
 * @param R The result object type.
 * @param O The origin object type.
 * @property objectMapper The [Mapper] uses for map each object.
 */
open class SafeListMapper<R, O>(private val objectMapper: Mapper<R, O>) : ListMapper2<List<R>, List<O>?> {
    /**
     * A null origin yields a new empty list instead of failing; non-null lists map exactly as
     * ListMapper does.
     */
    override fun map(origin: List<O>?): List<R> = origin?.map(objectMapper::map) ?: mutableListOf()
}
