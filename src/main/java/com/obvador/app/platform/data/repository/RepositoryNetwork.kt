/*
 * Declares how repositories run network calls: a Completable or a Single becomes an Observable
 * that emits a Result.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.domain.models.Result
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface RepositoryNetwork {

    fun executeCompletable(completable: Completable): Observable<Result<Void>>

    fun <M, T : Single<M>> executeSingle(single: T): Observable<Result<M>>
}
