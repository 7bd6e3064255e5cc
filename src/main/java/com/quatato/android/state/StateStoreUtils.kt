/*
 * Lets reselect Selectors be used with Flow map and mapNotNull, and adds store subscriptions that
 * first deliver the current state.
 */
package com.quatato.android.state

import com.quatato.sdk.state.Store
import com.quatato.sdk.state.reselect.Selector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

fun <T, R> Flow<T>.map(selector: Selector<T, R>): Flow<R> =
    map { value ->
        selector(value)
    }

fun <T, R: Any> Flow<T>.mapNotNull(selector: Selector<T, R?>): Flow<R> =
    mapNotNull { value ->
        selector(value)
    }

fun <S : Any> Store<S>.subscribeWithState(subscriber: Store.Subscriber<S>): Store.Unsubscriber {
    // The subscriber runs once, synchronously, with the current state before it is registered, so
    // it gets a first value without waiting for a state change.
    subscriber.invoke(getState())
    return subscribe(subscriber)
}

/**
 * Calls the observer with the current state and then with every new one.
 */
fun <S : Any> Store<S>.observeState(observer: (S) -> Unit): Store.Unsubscriber =
    subscribeWithState { observer(it) }
