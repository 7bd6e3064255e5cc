package com.obvador.app.client.data.network.apiservices

import com.obvador.platform.poqresult.PoqResult
import java.util.concurrent.CancellationException

/**
 * Maps a [PoqResult] to another.
 */
fun <I, O, E> PoqResult<I, E>.mapPoqResult(mapper: (I) -> O): PoqResult<O, E> = when (this) {
    is PoqResult.Success -> PoqResult.Success(mapper.invoke(value))
    is PoqResult.Failure -> this
}

/**
 * Runs a block and wraps the result in a [PoqResult].
 * If the block throws, it's mapped to an error [E] and wrapped in a failed [PoqResult].
 */
internal suspend fun <T, E> runPoqSuspendCatching(
    errorMapper: (Throwable) -> E,
    origin: suspend () -> T,
): PoqResult<T, E> =
    try {
        PoqResult.Success(origin())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Every other throwable, Errors included, becomes a Failure through errorMapper.
        PoqResult.Failure(errorMapper(e))
    }
