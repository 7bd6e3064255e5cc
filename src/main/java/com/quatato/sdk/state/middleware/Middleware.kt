package com.quatato.sdk.state.middleware

import com.quatato.sdk.state.ActionDispatcher
import com.quatato.sdk.state.Store

/**
 * [Middleware] applies to all actions passed to the [Store]'s [dispatch] function, and returns a
 * configured function that accepts an [ActionDispatcher] to take action in the middleware.
 */
fun interface Middleware<S : Any> {
    /**
     * Called once while the enhanced store is built.
     */
    fun apply(store: Store<S>): Dispatch

    fun interface Dispatch {
        /**
         * Call next to pass the action on; its result reaches the caller.
         */
        fun dispatch(next: ActionDispatcher, action: Any): Any
    }
}
