package com.obvador.app.platform.view.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the view models: holds their subscriptions and drops them when the screen ends.
 */
abstract class BaseViewModel : BaseViewModelContract, BaseView {

    protected val compositeDisposable = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onCreate() {}

    /**
     * Starting runs [initialize], then [onStart], where subclasses subscribe.
     */
    override fun start() {
        initialize()
        onStart()
    }

    override fun onStart() {}

    override fun onResume() {}

    override fun onDestroy() {
        compositeDisposable.clear()
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
