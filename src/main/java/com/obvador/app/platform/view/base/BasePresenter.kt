package com.obvador.app.platform.view.base

/**
 * A presenter that a screen attaches itself to while it is shown.
 */
interface BasePresenter<V> {

    fun attachView(view: V)

    fun detachView(view: V)

    /**
     * Drops the requests still running.
     */
    fun cancelRequests()
}
