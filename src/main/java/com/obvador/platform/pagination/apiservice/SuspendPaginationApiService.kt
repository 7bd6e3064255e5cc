package com.obvador.platform.pagination.apiservice

import com.obvador.platform.pagination.model.PaginatedModel
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Service that describes how to get objects in a paginated mode and maps an output in a
 * [PaginatedModel].
 */
interface SuspendPaginationApiService<PaginatedData, Output : PaginatedModel<out PaginatedData>, Parameters> {

    /**
     * Downloads asynchronously the values corresponding to the first page, and maps them to return a [PaginatedModel] of
     * type [PaginatedData].
     *
     * @param headers the header to apply to the request
     * @param parameters the required parameters to make the request
     */
    suspend fun getFirstPageCoroutines(headers: Map<String, String>, parameters: Parameters): PoqResult<Output, PoqError>

    /**
     * Downloads asynchronously the values corresponding to the [pageUrl] and using the provided [headers], and maps them
     * to return a [PaginatedModel] of type [PaginatedData].
     *
     * @param headers the header to apply to the request
     * @param pageUrl the url to get the next page
     */
    suspend fun getPageByUrlCoroutines(headers: Map<String, String>, pageUrl: String): PoqResult<Output, PoqError>
}
