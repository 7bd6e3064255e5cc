/*
 * Extension functions for RxJava chains that carry PoqResult or RepositoryModel values. Each one
 * runs a side effect, a further lookup or a mapping on one branch only, and passes the other
 * branch through unchanged. setIfChanged limits BehaviorSubject emissions to non-null values that
 * differ from the current one.
 */
package com.obvador.app.platform.domain.extension

import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Maps result type to completable
 */
inline fun <T> Single<PoqResult<T, PoqError>>.completeOnError(
    crossinline completableFunction: () -> Completable
): Single<PoqResult<T, PoqError>> {
    return this.flatMap {
        if (it is PoqResult.Failure<*>) {
            // toSingleDefault re-emits the same failure once the completable finishes. If the
            // completable errors, the Single errors instead.
            completableFunction().toSingleDefault(it)
        } else {
            Single.just(it)
        }
    }
}

/**
 * Maps result type to completable
 */
inline fun <T> Single<PoqResult<T, PoqError>>.completeOnSuccess(
    crossinline completableFunction: (T) -> Completable
): Single<PoqResult<T, PoqError>> {
    return this.flatMap {
        if (it is PoqResult.Success) {
            // The completable gets the unwrapped value, and the original Success is re-emitted
            // after it completes.
            completableFunction(it.value).toSingleDefault(it)
        } else {
            Single.just(it)
        }
    }
}

/**
 * Maps result type
 */
inline fun <T, R> Single<PoqResult<T, PoqError>>.flatMapResult(
    crossinline singleFunction: (T) -> Single<PoqResult<R, PoqError>>
): Single<PoqResult<R, PoqError>> {
    return this.flatMap {
        // A Failure is re-typed by cast, not rebuilt, so its error reaches the caller as is. A
        // Success is unwrapped by an unchecked cast to T.
        when (it) {
            is PoqResult.Success<*> -> singleFunction(it.value as T)
            is PoqResult.Failure<*> -> Single.just(it as PoqResult<R, PoqError>)
        }
    }
}

/**
 * Maps observable not null objects
 */
inline fun <U, D : Any> Observable<U>.mapNotNull(crossinline mapFunc: (U) -> D?): Observable<D> {
    return this.flatMap {
        // A null mapping becomes an empty Observable, so that item is dropped. For example,
        // mapping 1, 2, 3 with odd-or-null emits 1 and 3.
        mapFunc(it)?.run {
            Observable.just(this)
        } ?: Observable.empty<D>()
    }
}

/**
 * Maps result data
 */
inline fun <T, R> Single<RepositoryModel<T>>.mapData(
    crossinline data: (RepositoryModel<T>) -> R
): Single<RepositoryModel<R>> {
    return this.map {
        // The data lambda receives the whole model, not only its payload. Failures are rebuilt
        // from their message and status code.
        if (it.isSuccessful) {
            RepositoryModel.success(data(it))
        } else {
            RepositoryModel(it.message, it.statusCode)
        }
    }
}

/**
 * Sets in behavior subject
 */
fun <T : Any> BehaviorSubject<T>.setIfChanged(value: T?) {
    // The check uses equals. When the subject holds no value yet, any non-null value is emitted.
    if (this.value != value && value != null) {
        onNext(value)
    }
}
