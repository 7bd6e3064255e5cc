package com.obvador.core.presentation.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Provides an [ViewModel] that handle infrastructure of disposable objects.
 */
abstract class DisposableViewModel : ViewModel() {
    protected val disposables = CompositeDisposable()

    /**
     * Clear the [disposables].
     */
    public override fun onCleared() {
        // Unlike clear, dispose leaves the composite unusable: anything added later is disposed
        // immediately.
        disposables.dispose()
        super.onCleared()
    }
}
