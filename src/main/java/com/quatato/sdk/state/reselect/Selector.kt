package com.quatato.sdk.state.reselect

/**
 * Reads one value out of a state.
 */
fun interface Selector<in S, out R> {
    operator fun invoke(state: S): R
}
