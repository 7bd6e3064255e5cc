/*
 * Observes LiveData through a lifecycle owner while dropping null emissions, and sets
 * MutableLiveData only when the value differs, so an equal value causes no new emission.
 */
package com.obvador.platform.core.ui.livedata

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.obvador.platform.core.ui.lifecycleOwner

fun <T> LiveData<T>.observe(context: Context, action: (T) -> Unit) {
    observeWithLifecycle(context.lifecycleOwner, action)
}

fun <T> LiveData<T>.observeWithLifecycle(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
    observe(lifecycleOwner) {
        if (it != null) {
            action.invoke(it)
        }
    }
}

fun <T> MutableLiveData<T>.setIfChanged(value: T?) {
    // Compared with equals, not identity.
    if (value != this.value) {
        this.value = value
    }
}
