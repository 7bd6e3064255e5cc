package com.obvador.app.platform.domain.interactor.connection

import io.reactivex.Observable

/**
 * Contract which allows to observe the current connection status.
 */
interface ObserveConnectionStatus {

    /**
     * Executes the use case to observe the current connection status.
     *
     * @return an [Observable] object which returns true or false of
     * whether a network connection is available or not.
     */
    fun execute(): Observable<Boolean>
}
