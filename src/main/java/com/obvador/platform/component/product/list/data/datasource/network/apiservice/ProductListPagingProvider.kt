package com.obvador.platform.component.product.list.data.datasource.network.apiservice

import androidx.paging.PagingData
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListing
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductList
import com.obvador.platform.pagination.pagingsource.PaginatedPagingSource

import io.reactivex.Observable

/**
 * [androidx.paging.Pager] for [NetworkListing] product lists.
 */
internal interface ProductListPagingProvider {

    /**
     * Returns the [PagingData] [Observable] to display the data as it is loaded.
     *
     * @param basePagingSource the concrete [PaginatedPagingSource] to fetch and parse the data.
     * @return an [Observable] with the [NetworkListing] paging data.
     */
    fun pagingData(
        basePagingSource: () -> PaginatedPagingSource<NetworkListing, NetworkProductList>
    ): Observable<PagingData<NetworkListing>>

    /**
     * Gets the subject of the [PaginatedPagingSource]s created for the [PagingData] [Observable].
     *
     * @return an [Observable] notifying every time a new [PaginatedPagingSource] has been created.
     */
    fun getPagingSourceSubject(): Observable<PaginatedPagingSource<NetworkListing, NetworkProductList>>
}
