/*
 * Declares wrapping Singles and Completables into Singles of PoqResult with error type E; the map
 * overloads just delegate to wrap and wrapCompletable.
 */
package com.obvador.app.platform.data.network.apiservice

import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Completable
import io.reactivex.Single

interface PoqResultWrapper<E: Any> {
    fun <T : Any> wrap(origin: Single<T>): Single<PoqResult<T, E>>
    fun wrapCompletable(origin: Completable): Single<PoqResult<Unit, E>>
    fun <T : Any> map(origin: Single<T>): Single<PoqResult<T, E>> = wrap(origin)
    fun map(origin: Completable): Single<PoqResult<Unit, E>> = wrapCompletable(origin)
}
