package com.obvador.app.platform.view.base

import io.reactivex.disposables.Disposable

/**
 * Registers this subscription with the view model, so its lifetime follows that view model.
 */
fun Disposable.addTo(baseViewModel: BaseViewModel) {
    baseViewModel.addDisposable(this)
}
