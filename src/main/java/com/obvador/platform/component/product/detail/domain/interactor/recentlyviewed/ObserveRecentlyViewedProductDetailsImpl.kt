/*
 * Turns the stream of recently viewed ids into a stream of loading and result states for their
 * product details. Each distinct id list is mapped to ProductDetailIds and fetched in one batch
 * through GetProductDetailList. An empty list skips the lookup and yields an empty success.
 */
package com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.Optional
import com.obvador.platform.component.product.detail.domain.interactor.GetProductDetailList
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetailIds
import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Implementation of [ObserveRecentlyViewedProductDetails]
 */

class ObserveRecentlyViewedProductDetailsImpl(
    private val observeRecentlyViewedIds: ObserveRecentlyViewedIds,
    private val getProductDetailList: GetProductDetailList,
    private val recentlyViewedIdsToProductDetailIdsListMapper: Mapper<List<ProductDetailIds>, List<RecentlyViewedIds>>
) : ObserveRecentlyViewedProductDetails {

    /**
     * distinctUntilChanged skips an id list equal to the previous one, so it triggers no refetch.
     * switchMap drops an in-flight lookup when a new list arrives, so stale results for an older
     * list are not emitted.
     */
    @Suppress("RxLeakedSubscription")
    override fun invoke() =
        observeRecentlyViewedIds().distinctUntilChanged()
            .switchMap(ProductDetailsMapper(getProductDetailList, recentlyViewedIdsToProductDetailIdsListMapper))

    private class ProductDetailsMapper(
        private val getProductDetailList: GetProductDetailList,
        private val recentlyViewedIdsToProductDetailIdsListMapper: Mapper<List<ProductDetailIds>, List<RecentlyViewedIds>>
    ) : (List<RecentlyViewedIds>) -> ObservableSource<Optional<PoqResult<List<ProductDetail>, PoqError>>> {

        // For a non-empty list, Optional.None is emitted first as a loading marker, then Some of
        // the lookup result. concat subscribes to the lookup only after None; for example, ids [a,
        // b] give None, then Some(Success([detailA, detailB])) or Some(Failure(error)).
        override fun invoke(ids: List<RecentlyViewedIds>): ObservableSource<Optional<PoqResult<List<ProductDetail>, PoqError>>> = if (ids.isEmpty()) {
            // An empty list emits only Some(Success(emptyList)), with no None marker, and
            // fromCallable builds it on subscription.
            Observable
                .fromCallable(::emptySuccess)
                .map(SuccessIdsWrapper)
        } else Observable.concat(
            Observable.just(Optional.None),
            getProductDetailList
                .execute(recentlyViewedIdsToProductDetailIdsListMapper.map(ids))
                .toObservable()
                .map(SuccessDetailsWrapper)
        )

        private fun emptySuccess() = PoqResult.Success<List<ProductDetail>>(listOf())

        private object SuccessIdsWrapper :
            (PoqResult.Success<List<ProductDetail>>) -> Optional<PoqResult.Success<List<ProductDetail>>> {
            override fun invoke(poqResult: PoqResult.Success<List<ProductDetail>>) = Optional.Some(poqResult)
        }

        private object SuccessDetailsWrapper : (PoqResult<List<ProductDetail>, PoqError>) -> Optional.Some<PoqResult<List<ProductDetail>, PoqError>> {
            override fun invoke(productDetailList: PoqResult<List<ProductDetail>, PoqError>) = Optional.Some(productDetailList)
        }
    }
}
