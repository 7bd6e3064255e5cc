package com.quatato.sdk.state.middleware.epic

import kotlinx.coroutines.flow.Flow

/**
 * An epic can be thought of as a side-effect of the reducer, but it cannot change the state.
 */
fun interface Epic<S> {
    /**
     * Emitted values are dispatched back to the store, except NoAction.
     */
    fun run(actions: Flow<Any>, getState: () -> S): Flow<Any>
}
