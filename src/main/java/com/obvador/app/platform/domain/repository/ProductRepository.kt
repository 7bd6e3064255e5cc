/*
 * Declares product lookups by id list, by SKU and by code list, as Rx streams of Result. Ids here
 * are strings, unlike the Int ids of FilteredResultRepository.
 */
package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.product.models.Product
import io.reactivex.Observable

/**
 * Products by their ids, SKU or codes.
 */
interface ProductRepository {

    fun getProductsByIds(idsList: List<String>): Observable<Result<List<Product>>>

    fun getProductBySku(sku: String): Observable<Result<Product>>

    fun getProductsByCodes(codes: List<String>): Observable<Result<List<Product>>>

    /**
     * The three defaults forward one-to-one to the abstract lookups.
     */
    fun getProducts(idsList: List<String>): Observable<Result<List<Product>>> = getProductsByIds(idsList)

    fun getProduct(sku: String): Observable<Result<Product>> = getProductBySku(sku)

    /**
     * Lookbook products are looked up by their codes through getProductsByCodes.
     */
    fun fetchLookbookProducts(codes: List<String>): Observable<Result<List<Product>>> = getProductsByCodes(codes)
}
