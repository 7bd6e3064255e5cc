package com.obvador.app.platform.data.network.apiservice

import com.obvador.platform.poqresult.PoqResult
import java.util.concurrent.CancellationException

/**
 * Maps the value of a successful result, passing failures through unchanged.
 */
fun <I, O, E> mapSuccess(
    origin: PoqResult<I, E>,
    mapper: (I) -> O
): PoqResult<O, E> = when (origin) {
    is PoqResult.Success<I> -> PoqResult.Success(value = mapper(origin.value))
    is PoqResult.Failure<E> -> origin
}

/**
 * Runs [origin] and wraps its result; any error except cancellation is mapped into a failure.
 */
suspend fun <T, E> runPoqSuspendCatching(
    errorMapper: (Throwable) -> E,
    origin: suspend () -> T
): PoqResult<T, E> {
    return try {
        PoqResult.Success(origin())
    } catch (exception: CancellationException) {
        // This catch must come before the Throwable one. Cancellation is rethrown so the coroutine
        // stops rather than reporting a failure.
        throw exception
    } catch (exception: Throwable) {
        // Every other throwable becomes a Failure through errorMapper.
        PoqResult.Failure(errorMapper(exception))
    }
}
