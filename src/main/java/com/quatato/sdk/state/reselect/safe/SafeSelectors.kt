/*
 * Groups selector factories in an object, so Java reaches them through SafeSelectors.INSTANCE.
 * Each factory puts its inputs in a list in argument order, builds a new MemoizedSelector, and
 * casts each list value back to its parameter type, unchecked at runtime, so a value's position
 * alone decides which parameter gets it. The result is computed on the first call and again only
 * when the input values, compared as a list by equals, change.
 */
@file:Suppress("UNCHECKED_CAST")

package com.quatato.sdk.state.reselect.safe

import com.quatato.sdk.state.reselect.MemoizedSelector
import com.quatato.sdk.state.reselect.Selector

/**
 * Selectors whose result is never null: each derives one value from the values of its input
 * selectors, and recomputes it only when one of those changes.
 */
object SafeSelectors {
    /**
     * createSelector is overloaded for one to seven inputs, and Kotlin picks the overload by the
     * number of selector arguments; each selector's invoke is synchronized, so concurrent calls on
     * one selector run one after another.
     */
    fun <S, A1, R> createSelector(source: Selector<S, A1>, selector: (A1) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source)) { v -> selector(v[0] as A1) }

    /**
     * Two inputs: with values 2 and 3 and a summing selector the result is 5; the next call with 2
     * and 3 returns the cached 5 without calling the selector, and with 2 and 4 it computes 6.
     */
    fun <S, A1, A2, R> createSelector(source1: Selector<S, A1>, source2: Selector<S, A2>, selector: (A1, A2) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source1, source2)) { v -> selector(v[0] as A1, v[1] as A2) }

    fun <S, A1, A2, A3, R> createSelector(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, selector: (A1, A2, A3) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source1, source2, source3)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3) }

    /**
     * Four inputs; the list compare goes element by element, so one changed value among the four
     * is enough to recompute.
     */
    fun <S, A1, A2, A3, A4, R> createSelector(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, source4: Selector<S, A4>, selector: (A1, A2, A3, A4) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source1, source2, source3, source4)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3, v[3] as A4) }

    fun <S, A1, A2, A3, A4, A5, R> createSelector(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, source4: Selector<S, A4>, source5: Selector<S, A5>, selector: (A1, A2, A3, A4, A5) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source1, source2, source3, source4, source5)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3, v[3] as A4, v[4] as A5) }

    fun <S, A1, A2, A3, A4, A5, A6, R> createSelector(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, source4: Selector<S, A4>, source5: Selector<S, A5>, source6: Selector<S, A6>, selector: (A1, A2, A3, A4, A5, A6) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source1, source2, source3, source4, source5, source6)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3, v[3] as A4, v[4] as A5, v[5] as A6) }

    /**
     * Seven inputs, all read on every call even when the result comes from the cache, so each
     * input itself should be cheap.
     */
    fun <S, A1, A2, A3, A4, A5, A6, A7, R> createSelector(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, source4: Selector<S, A4>, source5: Selector<S, A5>, source6: Selector<S, A6>, source7: Selector<S, A7>, selector: (A1, A2, A3, A4, A5, A6, A7) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source1, source2, source3, source4, source5, source6, source7)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3, v[3] as A4, v[4] as A5, v[5] as A6, v[6] as A7) }

    /**
     * map, mapSelector and select all build the same one-input selector as the first
     * createSelector.
     */
    fun <S, A1, R> map(source: Selector<S, A1>, selector: (A1) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source)) { v -> selector(v[0] as A1) }

    fun <S, A1, R> mapSelector(source: Selector<S, A1>, selector: (A1) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source)) { v -> selector(v[0] as A1) }

    fun <S, A1, R> select(source: Selector<S, A1>, selector: (A1) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source)) { v -> selector(v[0] as A1) }

    /**
     * combine, combine2 and combineTwo build the same two-input selector.
     */
    fun <S, A1, A2, R> combine(source1: Selector<S, A1>, source2: Selector<S, A2>, selector: (A1, A2) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source1, source2)) { v -> selector(v[0] as A1, v[1] as A2) }

    /**
     * combine, combine3 and combineThree build the same three-input selector.
     */
    fun <S, A1, A2, A3, R> combine(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, selector: (A1, A2, A3) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source1, source2, source3)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3) }

    fun <S, A1, A2, R> combine2(source1: Selector<S, A1>, source2: Selector<S, A2>, selector: (A1, A2) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source1, source2)) { v -> selector(v[0] as A1, v[1] as A2) }

    fun <S, A1, A2, A3, R> combine3(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, selector: (A1, A2, A3) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source1, source2, source3)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3) }

    /**
     * Four inputs; same as the four-input createSelector and combineFour.
     */
    fun <S, A1, A2, A3, A4, R> combine4(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, source4: Selector<S, A4>, selector: (A1, A2, A3, A4) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source1, source2, source3, source4)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3, v[3] as A4) }

    /**
     * Six inputs; the only six-input name besides createSelector.
     */
    fun <S, A1, A2, A3, A4, A5, A6, R> combine6(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, source4: Selector<S, A4>, source5: Selector<S, A5>, source6: Selector<S, A6>, selector: (A1, A2, A3, A4, A5, A6) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source1, source2, source3, source4, source5, source6)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3, v[3] as A4, v[4] as A5, v[5] as A6) }

    /**
     * Each call gives a fresh cache, so calling a factory on every state read recomputes every
     * time; keep the selector in a field.
     */
    fun <S, A1, A2, R> combineTwo(source1: Selector<S, A1>, source2: Selector<S, A2>, selector: (A1, A2) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source1, source2)) { v -> selector(v[0] as A1, v[1] as A2) }

    fun <S, A1, A2, A3, R> combineThree(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, selector: (A1, A2, A3) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source1, source2, source3)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3) }

    fun <S, A1, A2, A3, A4, R> combineFour(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, source4: Selector<S, A4>, selector: (A1, A2, A3, A4) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source1, source2, source3, source4)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3, v[3] as A4) }

    /**
     * Five inputs; same as the five-input createSelector.
     */
    fun <S, A1, A2, A3, A4, A5, R> combineFive(source1: Selector<S, A1>, source2: Selector<S, A2>, source3: Selector<S, A3>, source4: Selector<S, A4>, source5: Selector<S, A5>, selector: (A1, A2, A3, A4, A5) -> R): Selector<S, R> =
        MemoizedSelector(listOf(source1, source2, source3, source4, source5)) { v -> selector(v[0] as A1, v[1] as A2, v[2] as A3, v[3] as A4, v[4] as A5) }
}
