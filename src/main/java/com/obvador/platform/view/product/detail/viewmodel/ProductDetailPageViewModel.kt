/*
 * Drives the product detail page. loadProduct marks the model initialized, turns loading on and
 * subscribes to the fetch. A failure posts a one-shot error; a success tracks the page view and
 * starts observing variant selections. Each selection then updates the selection and add-to-cart
 * LiveData, the shared detail and form view models, and the recently viewed store. Every
 * subscription goes into the inherited disposables, so they are all disposed together.
 */
package com.obvador.platform.view.product.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.product.detail.domain.analytics.ProductDetailAnalytics
import com.obvador.platform.component.product.detail.domain.interactor.GetProductDetail
import com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed.SaveRecentlyViewedIds
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetailIdentifiers
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant
import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.core.extramodules.storeavailability.isStoreAvailabilityAvailable
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto
import com.obvador.platform.view.formselection.form.viewmodel.FormSelectionViewModel
import com.obvador.platform.view.formselection.handler.SelectionHandler
import com.obvador.platform.view.product.detail.mapper.ProductViewMapper
import com.obvador.platform.view.productcommon.model.UiProductDetail
import com.obvador.platform.view.productcommon.viewmodel.ProductDetailViewModel
import io.reactivex.rxkotlin.addTo
import org.koin.core.component.KoinComponent

class ProductDetailPageViewModel(
    private val getProductDetail: GetProductDetail,
    override val formsViewModel: FormSelectionViewModel,
    override val selectionHandler: SelectionHandler<ProductDetailVariant>,
    private val pdpCatalogueTracker: ProductDetailAnalytics,
    override val productDetailViewModel: ProductDetailViewModel,
    private val domainToUIProductDetailMapper: ProductViewMapper,
    private val saveRecentlyViewedProduct: SaveRecentlyViewedIds,
    private val productDetailToRecentlyViewedIdsMapper: Mapper<RecentlyViewedIds, UiProductDetail>,
) : DisposableViewModel(), KoinComponent, ProductDetailViewContract {

    /**
     * These private mutable holders are exposed through the contract's getters, which return the
     * same instances.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val errorLiveData = SingleEventLiveData<PoqError>()
    private val selectionLiveData = MutableLiveData<FormSelection<ProductDetailVariant>>()
    private val addToCartLiveData = MutableLiveData<AddToCartViewDto<ProductDetailVariant>>()
    /**
     * This is seeded once at construction from isStoreAvailabilityAvailable() and never changed in
     * this class.
     */
    private val storeAvailableLiveData = MutableLiveData(isStoreAvailabilityAvailable())
    /**
     * Set to true as soon as loadProduct runs and reset only by a failed load. A successful load
     * leaves it true.
     */
    override var isInitialized: Boolean = false

    override val loading: MutableLiveData<Boolean>
        get() = loadingLiveData

    override val error: SingleEventLiveData<PoqError>
        get() = errorLiveData

    override val selection: MutableLiveData<FormSelection<ProductDetailVariant>>
        get() = selectionLiveData

    override val addToCartState: MutableLiveData<AddToCartViewDto<ProductDetailVariant>>
        get() = addToCartLiveData

    override val storeAvailable: MutableLiveData<Boolean>
        get() = storeAvailableLiveData

    private fun handleLoadResult(
        result: PoqResult<ProductDetail, PoqError>,
        source: String,
    ) {
        // Loading is cleared before branching, so it turns off on both success and failure.
        loadingLiveData.value = false
        when (result) {
            is PoqResult.Success -> handleSuccess(result.value, source)
            is PoqResult.Failure -> handleError(result.error)
        }
    }

    private fun handleSuccess(
        it: ProductDetail,
        source: String,
    ) {
        // Analytics use only the first variant. With no variants, the name is sent as "" and the
        // price as 0f.
        val variant = it.variants.getOrNull(0)
        pdpCatalogueTracker.trackViewPdp(
            productId = it.id,
            externalProductId = it.clientId,
            productName = variant?.name ?: "",
            source = source,
            price = variant?.prices?.entries?.firstOrNull()?.value?.priceToPay ?: 0f,
        )
        // Each emission re-runs handleSelection with the same product, so every selection change
        // re-maps and re-binds the whole page.
        selectionHandler.observeSelection(it).subscribe { selected -> handleSelection(it, selected) }.addTo(disposables)
    }

    private fun handleError(poqError: PoqError) {
        // Only the error is posted; the earlier selection and add-to-cart values stay as they
        // were.
        errorLiveData.value = poqError
        isInitialized = false
    }

    private fun handleSelection(
        product: ProductDetail,
        it: FormSelection<ProductDetailVariant>,
    ) {
        selectionLiveData.value = it
        // One UI model is built from the product plus the current selection, and it feeds both the
        // recently viewed save and the shared detail view model.
        val uiProductDetail = domainToUIProductDetailMapper.map(product, it)
        // The save result is ignored. The subscription is kept only so that disposal cancels it.
        saveRecentlyViewedProduct.save(productDetailToRecentlyViewedIdsMapper.map(uiProductDetail)).subscribe()
            .addTo(disposables)
        productDetailViewModel.bindProductDetail(uiProductDetail)
        formsViewModel.updateSelection(it)
        addToCartLiveData.value = AddToCartViewDto(product, it)
    }

    override fun loadProduct(
        productDetailIds: ProductDetailIdentifiers,
        source: String,
    ) {
        isInitialized = true
        loadingLiveData.value = true
        // Each call adds a new subscription, so calling twice handles two results, and each one
        // starts its own selection observer.
        getProductDetail.execute(productDetailIds).subscribe { result -> handleLoadResult(result, source) }.addTo(disposables)
    }
}
