package com.obvador.platform.component.product.list.domain.interactor

import com.obvador.platform.component.product.list.domain.model.GetProductListRequest
import com.obvador.platform.component.product.list.domain.model.ProductList

/**
 * Use case in charge of getting the product list
 */
interface GetProductListInteractor {

    /**
     * Use case execution
     *
     * @param getProductListRequest request info for getting the product list
     */
    fun execute(getProductListRequest: GetProductListRequest): ProductList
}
