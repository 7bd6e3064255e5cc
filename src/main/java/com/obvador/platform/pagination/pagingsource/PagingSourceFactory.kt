/*
 * Builds a paging source for a given header map and parameters, so callers can create a fresh
 * source on demand.
 */
package com.obvador.platform.pagination.pagingsource

import com.obvador.platform.pagination.model.PaginatedModel

/**
 * @suppress
 */
interface PagingSourceFactory<PaginatedData: Any, OutPut: PaginatedModel<out PaginatedData>, Parameters> {

    fun createPagingSource(headers: Map<String, String>, parameters: Parameters): PaginatedPagingSource<PaginatedData, OutPut>
}
