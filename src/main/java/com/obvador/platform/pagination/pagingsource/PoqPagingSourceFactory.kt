/*
 * Holds one API service and one error mapper and passes them, with the headers and parameters of
 * each call, to a new PoqPagingSource every time createPagingSource runs. Nothing is reused, so
 * each source gets its own result subject and state flow.
 */
package com.obvador.platform.pagination.pagingsource

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.pagination.apiservice.SuspendPaginationApiService
import com.obvador.platform.pagination.model.PaginatedModel
import com.obvador.platform.poqresult.PoqError

/**
 * @suppress
 */
class PoqPagingSourceFactory<PaginatedData: Any, OutPut: PaginatedModel<out PaginatedData>, Parameters>(
    private val apiService: SuspendPaginationApiService<PaginatedData, OutPut, Parameters>,
    private val errorToErrorStringMapperFactory: Mapper<String, PoqError>
) : PagingSourceFactory<PaginatedData, OutPut, Parameters> {

    override fun createPagingSource(
        headers: Map<String, String>,
        parameters: Parameters
    ): PaginatedPagingSource<PaginatedData, OutPut> {
        return PoqPagingSource(
            apiService = apiService,
            headers = headers,
            parameter = parameters,
            errorToErrorStringMapperFactory = errorToErrorStringMapperFactory
        )
    }
}
