/*
 * Top-level one-input factories, seen from Java in UnsafeSelectorFunctions, whose function may
 * return null; all eight build the same memoized selector under different names, four as plain
 * functions and four as extensions.
 */
@file:Suppress("UNCHECKED_CAST")

@file:JvmName("UnsafeSelectorFunctions")

package com.quatato.sdk.state.reselect.unsafe

import com.quatato.sdk.state.reselect.MemoizedSelector
import com.quatato.sdk.state.reselect.Selector

/**
 * A null result is cached like any other: the same input value later returns null again without
 * calling selector.
 */
fun <S, A1, R> createUnsafeSelector(source: Selector<S, A1>, selector: (A1) -> R?): Selector<S, R?> =
    MemoizedSelector(listOf(source)) { v -> selector(v[0] as A1) }

fun <S, A1, R> map(source: Selector<S, A1>, selector: (A1) -> R?): Selector<S, R?> =
    MemoizedSelector(listOf(source)) { v -> selector(v[0] as A1) }

fun <S, A1, R> unsafeSelector(source: Selector<S, A1>, selector: (A1) -> R?): Selector<S, R?> =
    MemoizedSelector(listOf(source)) { v -> selector(v[0] as A1) }

fun <S, A1, R> unsafeSelectorOf(source: Selector<S, A1>, selector: (A1) -> R?): Selector<S, R?> =
    MemoizedSelector(listOf(source)) { v -> selector(v[0] as A1) }

/**
 * The extension forms take the receiver as their only input.
 */
fun <S, A1, R> Selector<S, A1>.mapNullable(selector: (A1) -> R?): Selector<S, R?> =
    MemoizedSelector(listOf(this)) { v -> selector(v[0] as A1) }

fun <S, A1, R> Selector<S, A1>.mapUnsafe(selector: (A1) -> R?): Selector<S, R?> =
    MemoizedSelector(listOf(this)) { v -> selector(v[0] as A1) }

fun <S, A1, R> Selector<S, A1>.selectNullable(selector: (A1) -> R?): Selector<S, R?> =
    MemoizedSelector(listOf(this)) { v -> selector(v[0] as A1) }

fun <S, A1, R> Selector<S, A1>.unsafe(derivation: (A1) -> R?): Selector<S, R?> =
    MemoizedSelector(listOf(this)) { v -> derivation(v[0] as A1) }
