package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.models.ProductDetails
import com.obvador.app.platform.domain.models.ProductListFilter
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.product.models.ProductPage
import io.reactivex.Observable

/**
 * Pages of products by category, keyword, collection or ids, with static or dynamic filters.
 */
interface FilteredResultRepository {

    fun getProductsByFilter(categoryId: Int, filter: ProductListFilter): Observable<Result<ProductPage>>

    fun getProductsByIds(idsList: List<Int>): Observable<Result<ProductPage>>

    fun getProductsByCategory(categoryId: Int, productDetails: ProductDetails): Observable<Result<ProductPage>>

    fun getProductsByKeyword(keyword: String, productDetails: ProductDetails): Observable<Result<ProductPage>>

    fun getProductsByCollection(collection: String, productListFilter: ProductListFilter): Observable<Result<ProductPage>>
}
