package com.obvador.app.platform.mapper

/**
 * A [Mapper] that gives the custom (client specific) data of an origin object.
 *
 * @param R The result object.
 * @param O The origin object.
 */
interface CustomMapper<R, in O> : Mapper<R, O>
