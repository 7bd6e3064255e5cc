package com.obvador.platform.component.product.list.data.datasource.network.apiservice

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.observable
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListing
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductList
import com.obvador.platform.component.product.list.provider
import com.obvador.platform.pagination.pagingsource.BasePagingSource

import io.reactivex.Observable

/**
 * Concrete [ProductListPagingProvider].
 */
internal class ProductListPagingRepository : ProductListPagingProvider {

    /**
     * Shared by every Pager built here; each paging source is pushed to it as it is created.
     */
    private val pageSubject: io.reactivex.subjects.BehaviorSubject<BasePagingSource<NetworkListing, NetworkProductList>> =
        io.reactivex.subjects.BehaviorSubject.create()

    /**
     * The page size comes from the global provider when the Pager is built, so later provider
     * changes reach only new Pagers.
     */
    override fun pagingData(
        basePagingSource: () -> BasePagingSource<NetworkListing, NetworkProductList>
    ): Observable<PagingData<NetworkListing>> = Pager(
        config = PagingConfig(pageSize = provider().pageSize),
        pagingSourceFactory = {
            basePagingSource()
                .also(pageSubject::onNext)
        }
    ).observable

    /**
     * Callers get the same subject that pagingData publishes new sources to.
     */
    override fun getPagingSourceSubject(): io.reactivex.subjects.BehaviorSubject<BasePagingSource<NetworkListing, NetworkProductList>> {
        return pageSubject
    }
}
