package com.obvador.platform.component.product.list.domain.interactor

import com.obvador.platform.component.product.list.domain.model.ProductListPage
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

import io.reactivex.Single

/**
 * Use case in charge of getting a product list page using a specific url
 */
interface ProductListByUrlInteractor {

    /**
     * Use case invocation
     *
     * @param url url of the page to load
     */
    fun execute(url: String): Single<PoqResult<ProductListPage, PoqError>>
}
