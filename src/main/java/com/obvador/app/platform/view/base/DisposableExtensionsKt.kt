package com.obvador.app.platform.view.base

import io.reactivex.disposables.Disposable

/**
 * Registers this subscription with the view model, so its lifetime follows that view model.
 */
fun Disposable.addTo(baseViewModel: BaseViewModel) {
    baseViewModel.addDisposable(this)
}

/**
 * Registers this subscription with the view model, as [addTo] does.
 */
fun Disposable.addDisposable(baseViewModel: BaseViewModel) = addTo(baseViewModel)

/**
 * Registers this subscription with the view model, as [addTo] does.
 */
fun Disposable.addToDisposables(baseViewModel: BaseViewModel) = addTo(baseViewModel)
