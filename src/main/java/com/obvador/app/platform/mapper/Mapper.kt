package com.obvador.app.platform.mapper

/**
 * This interface works like a map parser.
 *
 * @param R The result object.
 * @param O The origin object.
 */
interface Mapper<R, in O> {

    /**
     * Responsible of make the map parser.
     *
     * @param origin The object used for made the mapping.
     * @return The resulting object.
     */
    fun map(origin: O): R
}
