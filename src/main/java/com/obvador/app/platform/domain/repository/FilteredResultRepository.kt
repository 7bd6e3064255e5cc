/*
 * Declares the product page queries, each an Rx stream of Result<ProductPage>. Static requests are
 * typed ProductDetails and dynamic ones ProductSummary. The four default methods pick the abstract
 * query that takes the matching type, so an implementation only supplies the five abstract
 * queries.
 */
package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.models.ProductDetails
import com.obvador.app.platform.domain.models.ProductSummary
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.product.models.ProductPage
import io.reactivex.Observable

/**
 * Pages of products by category, keyword, collection or ids, with static or dynamic filters.
 */
interface FilteredResultRepository {

    fun getProductsByFilter(categoryId: Int, filter: ProductSummary): Observable<Result<ProductPage>>

    fun getProductsByIds(idsList: List<Int>): Observable<Result<ProductPage>>

    fun getProductsByCategory(categoryId: Int, productDetails: ProductDetails): Observable<Result<ProductPage>>

    fun getProductsByKeyword(keyword: String, productDetails: ProductDetails): Observable<Result<ProductPage>>

    fun getProductsByCollection(collection: String, productListFilter: ProductSummary): Observable<Result<ProductPage>>

    /**
     * Static category requests go unchanged to getProductsByCategory.
     */
    fun getStaticCategoryProducts(categoryId: Int, staticRequest: ProductDetails): Observable<Result<ProductPage>> =
        getProductsByCategory(categoryId, staticRequest)

    /**
     * Dynamic category requests go to getProductsByFilter with the same category id.
     */
    fun getDynamicCategoryProducts(categoryId: Int, dynamicRequest: ProductSummary): Observable<Result<ProductPage>> =
        getProductsByFilter(categoryId, dynamicRequest)

    /**
     * Static keyword searches go unchanged to getProductsByKeyword.
     */
    fun searchStaticByKeyword(keyword: String, staticRequest: ProductDetails): Observable<Result<ProductPage>> =
        getProductsByKeyword(keyword, staticRequest)

    /**
     * The keyword is passed as the collection argument of getProductsByCollection, so a dynamic
     * keyword search runs the collection query with that string.
     */
    fun searchDynamicByKeyword(keyword: String, dynamicRequest: ProductSummary): Observable<Result<ProductPage>> =
        getProductsByCollection(keyword, dynamicRequest)
}
