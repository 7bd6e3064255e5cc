/*
 * ProductPage bundles one page of products with its paging details, optional filters and private
 * review and message data.
 */
package com.obvador.app.platform.domain.product.models

import java.io.Serializable

/**
 * A page of products, with its paging details and filters.
 */
open class ProductPage(
    val paging: Paging = Paging.EMPTY,
    var filters: ProductFilter? = null,
    val products: List<Product> = ArrayList(),
    private val message: String? = "",
    private val appId: Int = 0,
    private val averageRating: Float = 0.0f,
    private val numberOfReviews: Int = 0,
    private val custom: Serializable? = null
) : Serializable {

    /**
     * This builds a page from products alone, using the defaults Paging.EMPTY, null filters and an
     * empty message.
     */
    constructor(onlyProducts: List<Product>) : this(products = onlyProducts)
}
