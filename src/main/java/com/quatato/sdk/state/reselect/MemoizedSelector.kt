package com.quatato.sdk.state.reselect

/**
 * Reads its inputs from the state and computes its result from their values, again only when one
 * of the values has changed (by equals) since the last call.
 */
class MemoizedSelector<S, R>(
    private val inputs: List<Selector<S, *>>,
    private val compute: (List<Any?>) -> R
) : Selector<S, R> {
    private var lastValues: List<Any?>? = null
    private var lastResult: R? = null

    @Synchronized
    override fun invoke(state: S): R {
        val values = inputs.map { it(state) }
        if (values != lastValues) {
            lastResult = compute(values)
            lastValues = values
        }
        @Suppress("UNCHECKED_CAST")
        return lastResult as R
    }
}
