/*
 * Converts RxJava sources into Singles whose outcome is a PoqResult: Success for a value, Failure
 * holding the error mapped to E.
 */
package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Completable
import io.reactivex.Single

class DefaultPoqResultWrapper<E : Any> constructor(
    private val poqErrorMapper: Mapper<E, Throwable>
) : PoqResultWrapper<E> {

    override fun <T : Any> wrap(origin: Single<T>): Single<PoqResult<T, E>> =
        origin
            .map<PoqResult<T, E>> { PoqResult.Success(it) }
            .onErrorResumeNext { Single.just(PoqResult.Failure(poqErrorMapper.map(it))) }

    /**
     * andThen emits Success(Unit) only after the Completable completes; an error skips it and
     * reaches onErrorResumeNext.
     */
    override fun wrapCompletable(origin: Completable): Single<PoqResult<Unit, E>> =
        origin
            .andThen(Single.just<PoqResult<Unit, E>>(PoqResult.Success(Unit)))
            .onErrorResumeNext { Single.just(PoqResult.Failure(poqErrorMapper.map(it))) }

}
