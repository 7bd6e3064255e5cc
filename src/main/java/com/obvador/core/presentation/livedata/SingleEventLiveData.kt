package com.obvador.core.presentation.livedata

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Defines a LiveData object that delivers each new value to its observer only once.
 */
class SingleEventLiveData<T : Any> : MutableLiveData<T>() {

    /**
     * Cleared by the first delivery, so an observer that becomes active again does not receive the
     * same value twice.
     */
    private val pending: AtomicBoolean = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasObservers()) {
            Log.w("", "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t: T ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        // Must be set before super.setValue, which dispatches synchronously to the wrapper that
        // clears the flag.
        pending.set(true)
        super.setValue(t)
    }
}
