package com.quatato.sdk.state.middleware

import com.quatato.sdk.state.Reducer
import com.quatato.sdk.state.Store

/**
 * [StoreCreator] creates a [Store] from a [Reducer] and an initial state.
 */
fun interface StoreCreator<S : Any> {
    /**
     * Enhancers wrap this; the innermost creator builds the base store.
     */
    fun createStore(reducer: Reducer<S>, initialState: S): Store<S>
}
