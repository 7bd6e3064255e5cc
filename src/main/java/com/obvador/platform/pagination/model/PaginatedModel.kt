package com.obvador.platform.pagination.model

/**
 * A page of a paginated response: the items of the page and the links to the pages beside it.
 */
interface PaginatedModel<PaginatedData> {

    val data: List<PaginatedData>?

    val pagination: NetworkPagination?
}
