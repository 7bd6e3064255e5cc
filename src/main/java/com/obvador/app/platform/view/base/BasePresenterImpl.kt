/*
 * Subclasses register subscriptions with addDisposable so that detaching or cancelling ends them.
 */
package com.obvador.app.platform.view.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds the attached view and the presenter's subscriptions, which end when the view detaches.
 */
abstract class BasePresenterImpl<V> : BasePresenter<V> {

    @JvmField
    protected var view: V? = null

    /**
     * Throws NullPointerException when no view is attached, such as before attachView or after
     * detachView.
     */
    protected val presenterView: V get() = view!!

    private val disposables = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun attachView(view: V) {
        this.view = view
    }

    override fun detachView(view: V) {
        // clear rather than dispose leaves the container usable, so subscriptions added after a
        // later attach still work.
        disposables.clear()
        this.view = null
    }

    override fun cancelRequests() {
        disposables.clear()
    }
}
