/*
 * Loads a lookbook image's products by passing only the image's productExternalIds to
 * ProductRepository.fetchLookbookProducts. No other field of the image is used, and the
 * repository's Observable is returned as it is, so ordering, empty lists and errors follow the
 * repository.
 */
package com.obvador.app.platform.domain.interactor.lookbook

import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.product.lookbook.models.LookbookImage
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.repository.ProductRepository

import io.reactivex.Observable

import javax.inject.Inject

class LookbookProductsInteractorImpl @Inject constructor(
    private val productRepository: ProductRepository
) : LookbookProductsInteractor {

    override fun fetchLookbookProducts(lookbookImage: LookbookImage): Observable<Result<List<Product>>> {
        return productRepository.fetchLookbookProducts(lookbookImage.productExternalIds)
    }
}
