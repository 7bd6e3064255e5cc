/*
 * Runs Rx network calls on the schedulers from RxSchedulers and turns their outcome into Result
 * emissions. A failure is passed to the network error mapper, whose Observable replaces the failed
 * stream.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.networkv2.NetworkErrorMapper
import com.obvador.app.platform.util.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class NetworkCallWrapperImpl @Inject constructor(
    private val networkErrorHandler: NetworkErrorMapper
) : RepositoryNetwork {

    /**
     * On completion, one success Result with a null value is emitted.
     */
    override fun executeCompletable(
        completable: Completable
    ): Observable<Result<Void>> = completable
        .compose(RxSchedulers.completableTransformer())
        .andThen(Observable.just(Result.success<Void>(null)))
        .onErrorResumeNext(networkErrorHandler::toObservable)

    /**
     * The casts are needed because WrapResponseFunction is typed on Any?, not on M.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <M : Any?, T : Single<M>> executeSingle(
        single: T
    ): Observable<Result<M>> = single.toObservable()
        .compose(RxSchedulers.observableTransformer())
        .map(WrapResponseFunction as (M?) -> Result<M>)
        .onErrorResumeNext(networkErrorHandler::toObservable) as Observable<Result<M>>
}
