package com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed

import com.obvador.platform.Optional
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Observable

/**
 * Interface used to observe the recently viewed product details
 */

interface ObserveRecentlyViewedProductDetails {

    /**
     * Returns an Observable of Optional [PoqResult] of a collection of ProductDetails
     *
     * @return the recently viewed collection of product detail.
     * An empty Optional is emitted while the product details are being fetched.
     * A PoqResult success will contain an empty collection if no recently viewed Ids are found
     */

    operator fun invoke(): Observable<Optional<PoqResult<List<ProductDetail>, PoqError>>>
}
