package com.quatato.android.domain.monads

/**
 * Only Exception is caught, so Errors such as OutOfMemoryError still propagate.
 */
internal fun <T> blockingTryCatch(block: () -> T): Either<java.lang.Exception, T> {
    return try {
        Either.Right(block())
    } catch (e: java.lang.Exception) {
        Either.Left(e)
    }
}

/**
 * CancellationException is an Exception, so cancellation also comes back as Left.
 */
internal suspend fun <T> nonBlockingTryCatch(block: suspend () -> T): Either<java.lang.Exception, T> {
    return try {
        Either.Right(block())
    } catch (e: java.lang.Exception) {
        Either.Left(e)
    }
}
