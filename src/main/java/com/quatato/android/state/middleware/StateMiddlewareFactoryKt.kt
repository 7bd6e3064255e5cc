/*
 * Builds the store enhancer for SdkState by chaining a thunk middleware and a coroutine
 * middleware, which both log through the given logger.
 */
@file:JvmName("StateMiddlewareFactoryKt")

package com.quatato.android.state.middleware

import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.applyMiddleware
import com.quatato.sdk.state.middleware.StoreEnhancer
import com.quatato.sdk.state.middleware.thunk.createThunkMiddleware
import com.quatato.state.createCoroutineMiddleware

fun create(logger: Logger, dispatchers: CoroutineDispatchers): StoreEnhancer<SdkState> {
    // Middleware are applied in argument order, with the thunk middleware first and the coroutine
    // middleware, which runs on the supplied dispatchers, second.
    return applyMiddleware(
        createThunkMiddleware(logger),
        createCoroutineMiddleware(logger, dispatchers, false)
    )
}
