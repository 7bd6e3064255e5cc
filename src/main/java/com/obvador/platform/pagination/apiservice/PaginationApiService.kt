package com.obvador.platform.pagination.apiservice

import com.obvador.platform.pagination.model.PaginatedModel
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await

/**
 * Service that describes how to get objects in a paginated mode and maps an output in a
 * [PaginatedModel].
 */
interface PaginationApiService<PaginatedData, Output : PaginatedModel<out PaginatedData>, Parameters>
    : SuspendPaginationApiService<PaginatedData, Output, Parameters> {

    /**
     * Downloads asynchronously the values corresponding to the first page, and maps them to return a [PaginatedModel] of
     * type [PaginatedData].
     *
     * @param headers the header to apply to the request
     * @param parameters the required parameters to make the request
     */
    fun getFirstPage(headers: Map<String, String>, parameters: Parameters): Single<PoqResult<Output, PoqError>>

    /**
     * Downloads asynchronously the values corresponding to the [pageUrl] and using the provided [headers], and maps them
     * to return a [PaginatedModel] of type [PaginatedData].
     *
     * @param headers the header to apply to the request
     * @param pageUrl the url to get the next page
     */
    fun getPageByUrl(headers: Map<String, String>, pageUrl: String): Single<PoqResult<Output, PoqError>>

    // Subscribes on the io scheduler and suspends until the result arrives
    override suspend fun getFirstPageCoroutines(
        headers: Map<String, String>, parameters: Parameters
    ): PoqResult<Output, PoqError> =
        getFirstPage(headers, parameters).subscribeOn(Schedulers.io()).await()

    /**
     * The Single is subscribed on the io scheduler instead of the caller's thread. await returns a
     * PoqResult even when it holds a PoqError. Only an error signalled by the Single itself is
     * thrown. Cancelling the coroutine disposes the subscription. Implementers only write the Rx
     * methods and get both suspend variants from these defaults.
     */
    override suspend fun getPageByUrlCoroutines(
        headers: Map<String, String>, pageUrl: String
    ): PoqResult<Output, PoqError> =
        getPageByUrl(headers, pageUrl).subscribeOn(Schedulers.io()).await()
}
