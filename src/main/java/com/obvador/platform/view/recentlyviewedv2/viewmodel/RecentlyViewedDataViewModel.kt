/*
 * Loads recently viewed product details as soon as it is constructed and republishes each result
 * on the main thread as LiveData. Success updates the product list, failure updates the error, and
 * both clear the loading flag that was raised before subscribing.
 */
package com.obvador.platform.view.recentlyviewedv2.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.platform.ObserveState
import com.obvador.platform.Optional
import com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed.ObserveRecentlyViewedProductDetails
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.android.schedulers.AndroidSchedulers

internal class RecentlyViewedDataViewModel(
    private val observeRecentlyViewedProducts: ObserveRecentlyViewedProductDetails
) : RecentlyViewedDataContract {

    override val recentlyViewedProducts = MutableLiveData<List<ProductDetail>>()

    override val loading = MutableLiveData<Boolean>()

    override val error: SingleEventLiveData<PoqError> = SingleEventLiveData()

    /**
     * Subscribing here means the query starts at construction, before anyone observes the
     * LiveData.
     */
    init {
        subscribe()
    }

    @SuppressLint("CheckResult")
    private fun subscribe() {
        // setValue here and in the handlers must run on the main thread, where the results are
        // observed.
        loading.value = true
        observeRecentlyViewedProducts()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleSubscription)
    }

    private fun handleSubscription(
        recentlyViewedProducts: ObserveState<PoqResult<List<ProductDetail>, PoqError>>
    ) {
        // Only emissions that carry a value are handled; any other state is ignored, leaving
        // loading at true until a result arrives.
        if (recentlyViewedProducts is Optional.Some) {
            // Cleared before dispatching so observers see loading false on both success and
            // failure.
            loading.value = false
            when (val result = recentlyViewedProducts.value) {
                is PoqResult.Success -> handleProducts(result.value)
                is PoqResult.Failure -> handleError(result.error)
            }
        }
    }

    private fun handleProducts(recentlyViewedProducts: List<ProductDetail>) {
        this.recentlyViewedProducts.value = recentlyViewedProducts
    }

    private fun handleError(error: PoqError?) {
        this.error.value = error
    }
}
