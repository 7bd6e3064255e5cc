package com.obvador.core.presentation.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * LiveData that combine the values from both sources as a pair when both are available.
 */
class CombinedPairLiveData<A, B>(
    a: LiveData<A>,
    b: LiveData<B>
) : MediatorLiveData<Pair<A, B>>() {

    init {
        // Emits only when neither side is null; a null from either source leaves the last emitted
        // pair in place.
        this.addSource(a) { newValue -> pairOf(newValue, b.value)?.let { this.value = it } }
        this.addSource(b) { newValue -> pairOf(a.value, newValue)?.let { this.value = it } }
    }

    private fun pairOf(a: A?, b: B?): Pair<A, B>? {
        return b?.let { second -> a?.to(second) }
    }
}
