/*
 * Runs a block, returning its value as Right or a thrown Exception as Left; non-Exception
 * throwables still propagate.
 */
package com.quatato.android.domain.monads

internal fun <T> blockingTryCatch(block: () -> T): Either<java.lang.Exception, T> {
    return try {
        Either.Right(block())
    } catch (e: java.lang.Exception) {
        Either.Left(e)
    }
}

/**
 * CancellationException is rethrown, so cancellation still propagates to the caller.
 */
internal suspend fun <T> nonBlockingTryCatch(block: suspend () -> T): Either<java.lang.Exception, T> {
    return try {
        Either.Right(block())
    } catch (e: java.util.concurrent.CancellationException) {
        // Must precede the Exception catch: CancellationException is an Exception and would
        // otherwise end up in Left.
        throw e
    } catch (e: java.lang.Exception) {
        Either.Left(e)
    }
}
