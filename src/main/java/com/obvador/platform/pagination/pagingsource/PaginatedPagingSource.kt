/*
 * String-keyed paging source whose subclasses must also expose each loaded result as an RxJava
 * Observable and as a Flow.
 */
package com.obvador.platform.pagination.pagingsource

import androidx.paging.PagingSource
import com.obvador.platform.pagination.model.PaginatedModel
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/**
 * @suppress
 */
abstract class PaginatedPagingSource<PaginatedData: Any, OutPut: PaginatedModel<out PaginatedData>>: PagingSource<String, PaginatedData>() {

    abstract fun getResultObservable(): Observable<OutPut>

    abstract fun getResultFlow(): Flow<OutPut?>
}
