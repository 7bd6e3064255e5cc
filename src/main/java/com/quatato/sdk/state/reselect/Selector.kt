package com.quatato.sdk.state.reselect

/**
 * Reads one value out of a state.
 */
fun interface Selector<S, R> {
    operator fun invoke(state: S): R
}
