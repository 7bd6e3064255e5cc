package com.obvador.platform.component.product.list.domain.model

import androidx.paging.PagingData as p0

import io.reactivex.Observable as m

/**
 * Class that contains de information needed for building the Listing UI
 *
 * @property listingList stream of a paged list for all the Listings that will come
 * @property productListData information of the list beside the listing list
 */
data class ProductList(val listingList: m<p0<Listing>>,
                       val productListData: m<ProductListData>)
