package com.quatato.sdk.state.middleware.thunk

import com.quatato.sdk.state.ActionDispatcher

/**
 * An action that is a function: the thunk middleware runs it with the store's dispatcher and
 * state getter instead of passing it to the reducers.
 */
fun interface ThunkMiddleware<S> {
    operator fun invoke(dispatcher: ActionDispatcher, getState: () -> S): Any?
}
