/*
 * Top-level factories, seen from Java as static methods of SafeSelectorFunctions, that each wrap
 * one to seven input selectors and a function in a new MemoizedSelector. The wrapper reads every
 * input on each call, packs the values in a list in argument order, and casts them back to the
 * function's parameter types; under erasure these casts are not checked, so the list order must
 * match the parameter order. Many names here build the same selector: the names differ, the
 * behaviour does not. Each call makes a new cache, so keep the returned selector and reuse it.
 */
@file:Suppress("UNCHECKED_CAST")

@file:JvmName("SafeSelectorFunctions")

package com.quatato.sdk.state.reselect.safe

import com.quatato.sdk.state.reselect.MemoizedSelector
import com.quatato.sdk.state.reselect.Selector

/**
 * One input: if the input returns 3 and then 3 again, selector runs once and the second call
 * returns the cached result.
 */
fun <S, A1, R> createSafeSelector(source: Selector<S, A1>, selector: (A1) -> R): Selector<S, R> =
    MemoizedSelector(listOf(source)) { v -> selector(v[0] as A1) }

/**
 * Five inputs, read in the order given; the selector runs again when any one of the five values
 * differs by equals.
 */
fun <S, A1, A2, A3, A4, A5, R> createSafeSelectorOfFive(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, source4: Selector<S, A4>, source5: Selector<S, A5>, selector: (A1, A2, A3, A4, A5) -> R): Selector<S, R> =
    MemoizedSelector(listOf(source1, source2, source3, source4, source5)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3, v[3] as A4, v[4] as A5) }

/**
 * Seven inputs, the most any factory here takes.
 */
fun <S, A1, A2, A3, A4, A5, A6, A7, R> createSafeSelectorOfSeven(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, source4: Selector<S, A4>, source5: Selector<S, A5>, source6: Selector<S, A6>, source7: Selector<S, A7>, selector: (A1, A2, A3, A4, A5, A6, A7) -> R): Selector<S, R> =
    MemoizedSelector(listOf(source1, source2, source3, source4, source5, source6, source7)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3, v[3] as A4, v[4] as A5, v[5] as A6, v[6] as A7) }

/**
 * Builds the same selector as createSafeSelector under another name.
 */
fun <S, A1, R> createSelector(source: Selector<S, A1>, selector: (A1) -> R): Selector<S, R> =
    MemoizedSelector(listOf(source)) { v -> selector(v[0] as A1) }

fun <S, A1, R> safeSelector(source: Selector<S, A1>, selector: (A1) -> R): Selector<S, R> =
    MemoizedSelector(listOf(source)) { v -> selector(v[0] as A1) }

/**
 * Erases to the same JVM signature as the three-input combine extension below, which therefore
 * needs its own JvmName.
 */
fun <S, A1, A2, A3, R> combine(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, selector: (A1, A2, A3) -> R): Selector<S, R> =
    MemoizedSelector(listOf(source1, source2, source3)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3) }

/**
 * Six inputs; a change in any one value recomputes the result.
 */
fun <S, A1, A2, A3, A4, A5, A6, R> combineSafeSelectors(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, source4: Selector<S, A4>, source5: Selector<S, A5>, source6: Selector<S, A6>, selector: (A1, A2, A3, A4, A5, A6) -> R): Selector<S, R> =
    MemoizedSelector(listOf(source1, source2, source3, source4, source5, source6)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3, v[3] as A4, v[4] as A5, v[5] as A6) }

fun <S, A1, A2, A3, A4, A5, A6, A7, R> combineAll(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, source4: Selector<S, A4>, source5: Selector<S, A5>, source6: Selector<S, A6>, source7: Selector<S, A7>, selector: (A1, A2, A3, A4, A5, A6, A7) -> R): Selector<S, R> =
    MemoizedSelector(listOf(source1, source2, source3, source4, source5, source6, source7)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3, v[3] as A4, v[4] as A5, v[5] as A6, v[6] as A7) }

/**
 * Java callers see this as mapSafeExt; it behaves like mapSafe, select and the one-input safe.
 */
@JvmName("mapSafeExt")
fun <S, A1, R> Selector<S, A1>.map(selector: (A1) -> R): Selector<S, R> =
    MemoizedSelector(listOf(this)) { v -> selector(v[0] as A1) }

/**
 * An input that returns the same object after changing it compares equal to the last value, so the
 * cached result is kept; inputs should return new objects when their data changes.
 */
fun <S, A1, R> Selector<S, A1>.mapSafe(selector: (A1) -> R): Selector<S, R> =
    MemoizedSelector(listOf(this)) { v -> selector(v[0] as A1) }

@JvmName("selectSafeExt")
fun <S, A1, R> Selector<S, A1>.select(selector: (A1) -> R): Selector<S, R> =
    MemoizedSelector(listOf(this)) { v -> selector(v[0] as A1) }

fun <S, A1, R> Selector<S, A1>.safe(derivation: (A1) -> R): Selector<S, R> =
    MemoizedSelector(listOf(this)) { v -> derivation(v[0] as A1) }

/**
 * The receiver is the first input: for a.combine(b) the transformer gets a's value, then b's.
 */
@JvmName("combineWith1")
fun <S, A1, A2, R> Selector<S, A1>.combine(other1: Selector<S, A2>, transformer: (A1, A2) -> R): Selector<S, R> =
    MemoizedSelector(listOf(this, other1)) { v -> transformer(v[0] as A1, v[1] as A2) }

@JvmName("combineWith2")
fun <S, A1, A2, A3, R> Selector<S, A1>.combine(other1: Selector<S, A2>, other2: Selector<S, A3>, transformer: (A1, A2, A3) -> R): Selector<S, R> =
    MemoizedSelector(listOf(this, other1, other2)) { v -> transformer(v[0] as A1, v[1] as A2, v[2] as A3) }

@JvmName("combineWith3")
fun <S, A1, A2, A3, A4, R> Selector<S, A1>.combine(other1: Selector<S, A2>, other2: Selector<S, A3>, other3: Selector<S, A4>, transformer: (A1, A2, A3, A4) -> R): Selector<S, R> =
    MemoizedSelector(listOf(this, other1, other2, other3)) { v -> transformer(v[0] as A1, v[1] as A2, v[2] as A3, v[3] as A4) }

@JvmName("combineWith4")
fun <S, A1, A2, A3, A4, A5, R> Selector<S, A1>.combine(other1: Selector<S, A2>, other2: Selector<S, A3>, other3: Selector<S, A4>, other4: Selector<S, A5>, transformer: (A1, A2, A3, A4, A5) -> R): Selector<S, R> =
    MemoizedSelector(listOf(this, other1, other2, other3, other4)) { v -> transformer(v[0] as A1, v[1] as A2, v[2] as A3, v[3] as A4, v[4] as A5) }

@JvmName("combineWith5")
fun <S, A1, A2, A3, A4, A5, A6, R> Selector<S, A1>.combine(other1: Selector<S, A2>, other2: Selector<S, A3>, other3: Selector<S, A4>, other4: Selector<S, A5>, other5: Selector<S, A6>, transformer: (A1, A2, A3, A4, A5, A6) -> R): Selector<S, R> =
    MemoizedSelector(listOf(this, other1, other2, other3, other4, other5)) { v -> transformer(v[0] as A1, v[1] as A2, v[2] as A3, v[3] as A4, v[4] as A5, v[5] as A6) }

/**
 * combineWith1 to combineWith6 are the Java names of these overloads, counted by the number of
 * extra inputs.
 */
@JvmName("combineWith6")
fun <S, A1, A2, A3, A4, A5, A6, A7, R> Selector<S, A1>.combine(other1: Selector<S, A2>, other2: Selector<S, A3>, other3: Selector<S, A4>, other4: Selector<S, A5>, other5: Selector<S, A6>, other6: Selector<S, A7>, transformer: (A1, A2, A3, A4, A5, A6, A7) -> R): Selector<S, R> =
    MemoizedSelector(listOf(this, other1, other2, other3, other4, other5, other6)) { v -> transformer(v[0] as A1, v[1] as A2, v[2] as A3, v[3] as A4, v[4] as A5, v[5] as A6, v[6] as A7) }

/**
 * Two inputs, the receiver's value first; same as zip.
 */
@JvmName("safeWith1")
fun <S, A1, A2, R> Selector<S, A1>.safe(other: Selector<S, A2>, derivation: (A1, A2) -> R): Selector<S, R> =
    MemoizedSelector(listOf(this, other)) { v -> derivation(v[0] as A1, v[1] as A2) }

fun <S, A1, A2, R> Selector<S, A1>.zip(other: Selector<S, A2>, transform: (A1, A2) -> R): Selector<S, R> =
    MemoizedSelector(listOf(this, other)) { v -> transform(v[0] as A1, v[1] as A2) }

/**
 * Three inputs, in receiver, other1, other2 order.
 */
fun <S, A1, A2, A3, R> Selector<S, A1>.zip3(other1: Selector<S, A2>, other2: Selector<S, A3>, transform: (A1, A2, A3) -> R): Selector<S, R> =
    MemoizedSelector(listOf(this, other1, other2)) { v -> transform(v[0] as A1, v[1] as A2, v[2] as A3) }
