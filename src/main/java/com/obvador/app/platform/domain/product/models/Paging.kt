package com.obvador.app.platform.domain.product.models

import java.io.Serializable

/**
 * Where a page of products stands among all the pages of its list.
 */
class Paging(
    var currentPage: Int = 0,
    var currentPageResults: Int = 0,
    var filteredResults: Int = 0,
    var pageSize: Int = 0,
    var totalPages: Double = 0.0,
    var totalResults: Double = 0.0
) : Serializable {

    class Builder {
        private val paging = Paging()

        fun currentPage(currentPage: Int) = apply { paging.currentPage = currentPage }

        fun currentPageResults(currentPageResults: Int) = apply { paging.currentPageResults = currentPageResults }

        fun filteredResults(filteredResults: Int) = apply { paging.filteredResults = filteredResults }

        fun pageSize(pageSize: Int) = apply { paging.pageSize = pageSize }

        fun totalPages(totalPages: Double) = apply { paging.totalPages = totalPages }

        fun totalResults(totalResults: Double) = apply { paging.totalResults = totalResults }

        fun build(): Paging = paging
    }

    companion object {
        /** A new empty paging each time, as a page's paging is changed in place when more pages load. */
        val EMPTY: Paging
            get() = Paging()

        fun newBuilder(): Builder = Builder()
    }
}
