@file:JvmName("ThunkMiddlewareFactory")

package com.quatato.sdk.state.middleware.thunk

import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.middleware.Middleware

/**
 * Runs each ThunkMiddleware action with the store, whose dispatch goes through every middleware
 * again, and hands every other action on to the next dispatcher. A failing thunk is logged.
 */
fun <S : Any> createThunkMiddleware(logger: Logger): Middleware<S> = Middleware { store ->
    Middleware.Dispatch { next, action ->
        if (action is ThunkMiddleware<*>) {
            @Suppress("UNCHECKED_CAST")
            try {
                (action as ThunkMiddleware<S>).invoke(store) { store.getState() } ?: action
            } catch (e: Exception) {
                logger.error(e)
                action
            }
        } else {
            next.dispatch(action)
        }
    }
}
