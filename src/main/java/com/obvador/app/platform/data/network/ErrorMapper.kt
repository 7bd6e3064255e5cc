package com.obvador.app.platform.data.network

import com.obvador.platform.poqresult.PoqError

/**
 * Turns an error thrown by a network call into a [PoqError].
 */
interface ErrorMapper {

    fun map(origin: Throwable): PoqError
}
