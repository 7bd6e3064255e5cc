/*
 * Contract for loading the products shown in a lookbook image, emitted as a Result-wrapped list
 * through an RxJava Observable.
 */
package com.obvador.app.platform.domain.interactor.lookbook

import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.product.lookbook.models.LookbookImage
import com.obvador.app.platform.domain.product.models.Product

import io.reactivex.Observable

interface LookbookProductsInteractor {

    fun fetchLookbookProducts(lookbookImage: LookbookImage): Observable<Result<List<Product>>>
}
