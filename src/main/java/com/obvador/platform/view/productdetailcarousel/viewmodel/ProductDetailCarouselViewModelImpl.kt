/*
 * Loads product details for a list of references through an Rx interactor and exposes the outcome
 * as LiveData for the carousel view. loadProductDetails marks the model initialized, sets loading,
 * clears the error and subscribes; handleResponse then clears loading and posts either mapped
 * cards or the error. A failure resets isInitialized, so the next view setUp requests the data
 * again. Values are set with postValue, so they may be posted from any thread.
 */
package com.obvador.platform.view.productdetailcarousel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.product.detail.domain.interactor.GetProductDetailList
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import io.reactivex.rxkotlin.addTo

class ProductDetailCarouselViewModelImpl(
    private val getProductDetailList: GetProductDetailList,
    private val productDetailToProductCardListMapper: Mapper<List<ProductCard>, List<ProductDetail>>
) : DisposableViewModel(), ProductDetailCarouselViewModelContract {

    /**
     * Set when the product details are requested and cleared again if the request fails, so the
     * view only triggers the fetch when needed.
     */
    override var isInitialized: Boolean = false

    override val productCards = MutableLiveData<List<ProductCard>>()
    override val loading = MutableLiveData<Boolean>()
    override val error = MutableLiveData<PoqError?>(null)

    override fun loadProductDetails(productDetailIdsList: List<Reference>) {
        isInitialized = true
        loading.postValue(true)
        error.postValue(null)

        // The subscription goes into the inherited disposables container instead of being held
        // here.
        getProductDetailList.execute(productDetailIdsList)
            .subscribe(::handleResponse)
            .addTo(disposables)
    }

    private fun handleResponse(result: PoqResult<List<ProductDetail>, PoqError>) {
        loading.postValue(false)
        when (result) {
            is PoqResult.Success -> {
                productCards.postValue(productDetailToProductCardListMapper.map(result.value))
            }
            is PoqResult.Failure -> {
                // Reset before the error is posted, so a view that observes the error and calls
                // setUp again will start a fresh request.
                isInitialized = false
                error.postValue(result.error)
            }
        }
    }
}
