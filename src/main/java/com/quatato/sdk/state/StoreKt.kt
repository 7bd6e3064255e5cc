/*
 * Builds the enhancer that routes dispatched actions through a middleware chain before they reach
 * an inner store, and a reducer combiner. applyMiddleware wraps the next StoreCreator. The wrapped
 * creator builds the inner store, then passes the outer store to each middleware, so a
 * middleware's own dispatches re-enter the whole chain. Reads and subscriptions bypass the chain
 * and go straight to the inner store.
 */
package com.quatato.sdk.state

import com.quatato.sdk.state.middleware.Middleware
import com.quatato.sdk.state.middleware.StoreCreator
import com.quatato.sdk.state.middleware.StoreEnhancer

/**
 * Applies middleware to a store.
 */
fun <S : Any> applyMiddleware(
    vararg middlewares: Middleware<S>
): StoreEnhancer<S> = StoreEnhancer<S> { nextCreator ->
    wrapStoreCreator(middlewares, nextCreator)
}

private fun <S : Any> wrapStoreCreator(
    middlewares: Array<out Middleware<S>>,
    nextCreator: StoreCreator<S>
): StoreCreator<S> = StoreCreator<S> { reducer, initialState ->
    createEnhancedStore(nextCreator, middlewares, reducer, initialState)
}

private fun <S : Any> createEnhancedStore(
    nextCreator: StoreCreator<S>,
    middlewares: Array<out Middleware<S>>,
    reducer: Reducer<S>,
    initialState: S
) = object : Store<S> {
    // This must be declared before dispatcher, because the fold uses it as the innermost
    // ActionDispatcher.
    private val store = nextCreator.createStore(reducer, initialState)

    // The first middleware ends up outermost; the last one calls straight into the store.
    private val dispatcher: ActionDispatcher = middlewares
            .map { it.apply(this) }
            .asReversed()
            .fold<Middleware.Dispatch, ActionDispatcher>(store) { next, dispatch ->
                ActionDispatcher { action -> dispatch.dispatch(next, action) }
            }

    override fun getState(): S = store.getState()
    override fun subscribe(subscriber: Store.Subscriber<S>): Store.Unsubscriber =
            store.subscribe(subscriber)

    // The action enters the outermost middleware, and the caller gets back whatever that chain
    // returns.
    override fun dispatch(action: Any): Any = dispatcher.dispatch(action)
}

/**
 * Combines any number of reducers together into a single reducer.
 */
fun <S : Any> combineReducers(
    vararg reducers: Reducer<S>
): Reducer<S> = Reducer<S> { state, action ->
    reduceAll(reducers, state, action)
}

/**
 * Reducers run left to right, each getting the previous output. [r1, r2] gives r2(r1(s, a), a),
 * and an empty array returns currentState unchanged.
 */
private fun <S : Any> reduceAll(
    reducers: Array<out Reducer<S>>,
    currentState: S,
    action: Any
): S = reducers.fold(currentState) { state, reducer -> reducer(state, action) }
