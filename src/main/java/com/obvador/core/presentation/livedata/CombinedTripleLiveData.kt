package com.obvador.core.presentation.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * LiveData that combines the current values of three sources as a triple when all of them are available.
 */
class CombinedTripleLiveData<A, B, C>(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>
) : MediatorLiveData<Triple<A, B, C>>() {

    init {
        // Each source rereads all three current values, so a null in any one suppresses emission
        // and keeps the previous triple.
        this.addSource(a) { tripleOf(a.value, b.value, c.value)?.let { this.value = it } }
        this.addSource(b) { tripleOf(a.value, b.value, c.value)?.let { this.value = it } }
        this.addSource(c) { tripleOf(a.value, b.value, c.value)?.let { this.value = it } }
    }

    private fun tripleOf(a: A?, b: B?, c: C?): Triple<A, B, C>? {
        return if (a != null && b != null && c != null) {
            Triple(a, b, c)
        } else {
            null
        }
    }
}
