package com.obvador.platform.poqresult

import com.obvador.app.platform.mapper.Mapper

/**
 * Maps the value of a successful [PoqResult] with [mapper]; a failure keeps its error.
 */
class PoqResultMapper<R, O, E>(
    private val mapper: Mapper<R, O>
) : Mapper<PoqResult<R, E>, PoqResult<O, E>> {

    override fun map(origin: PoqResult<O, E>): PoqResult<R, E> = when (origin) {
        is PoqResult.Success -> PoqResult.Success(mapper.map(origin.value))
        is PoqResult.Failure -> origin
    }
}
