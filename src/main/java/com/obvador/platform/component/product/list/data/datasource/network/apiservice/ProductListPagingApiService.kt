package com.obvador.platform.component.product.list.data.datasource.network.apiservice

import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListing
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkProductList
import com.obvador.platform.component.product.list.domain.model.GetProductListRequest
import com.obvador.platform.pagination.apiservice.PaginationApiService

/**
 * [PaginationApiService] with [NetworkListing] items.
 */
internal interface ProductListPagingApiService :
    PaginationApiService<NetworkListing, NetworkProductList, GetProductListRequest>
