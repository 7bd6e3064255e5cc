package com.obvador.platform.component.product.list.domain.model

import androidx.paging.PagingData

import io.reactivex.Observable

/**
 * Class that contains de information needed for building the Listing UI
 *
 * @property listingList stream of a paged list for all the Listings that will come
 * @property productListData information of the list beside the listing list
 */
data class ProductList(val listingList: Observable<PagingData<Listing>>,
                       val productListData: Observable<ProductListData>)
