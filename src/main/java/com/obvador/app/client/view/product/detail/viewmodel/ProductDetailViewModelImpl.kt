/*
 * Backs the product detail screen. loadProduct stores the reference and source for reload, then
 * starts four things: an Rx product fetch, a coroutine recommended-size fetch, a collector for app
 * events and a tracking call. A successful fetch goes through handleSuccess. It fetches the
 * recommendation carousels, tracks the view, subscribes to selection changes, and then either ends
 * loading or publishes the web view URL and initializes cookies. Rx subscriptions go into
 * disposables and coroutines run in viewModelScope, so both stop with the view model. Web view
 * events reach the single events only after initializeObservers has been called, and loadProduct
 * does not call it.
 */
package com.obvador.app.client.view.product.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.obvador.app.client.domain.interactor.EventBus
import com.obvador.app.client.domain.interactor.PdpWebDataProvider
import com.obvador.app.client.domain.interactor.ProductDetailOpenTracker
import com.obvador.app.client.domain.interactor.ProductDetailRecommendations
import com.obvador.app.client.domain.interactor.RecommendationsInteractor
import com.obvador.app.client.domain.model.ClientEvent
import com.obvador.app.client.domain.model.PdpEvent
import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.app.client.domain.model.RecommendedSize
import com.obvador.app.client.product.detail.domain.model.ProductDetailCustomData
import com.obvador.app.client.view.checkout.webcheckout.viewmodel.WebCheckoutContract
import com.obvador.app.client.view.product.detail.model.PdpWebViewData
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.product.detail.domain.analytics.ProductDetailAnalytics
import com.obvador.platform.component.product.detail.domain.interactor.GetProductDetail
import com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed.SaveRecentlyViewedIds
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.core.extramodules.storeavailability.isStoreAvailabilityAvailable
import com.obvador.platform.model.Cookie
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto
import com.obvador.platform.view.formselection.form.viewmodel.FormSelectionViewModel
import com.obvador.platform.view.formselection.handler.SelectionHandler
import com.obvador.platform.view.product.detail.mapper.ProductViewMapper
import com.obvador.platform.view.productcommon.model.UiProductDetail
import com.obvador.platform.view.productcommon.viewmodel.ProductDetailViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * Keeps screen state in LiveData fields that are written only from main-thread callbacks: Rx
 * results are observed on the main thread and viewModelScope dispatches to the main thread.
 */
internal class ProductDetailViewModelImpl(
    private val getProductDetail: GetProductDetail,
    override val formsViewModel: FormSelectionViewModel,
    override val selectionHandler: SelectionHandler<ProductDetailVariant>,
    private val pdpCatalogueTracker: ProductDetailAnalytics,
    override val productDetailViewModel: ProductDetailViewModel,
    private val domainToUIProductDetailMapper: ProductViewMapper,
    private val saveRecentlyViewedProduct: SaveRecentlyViewedIds,
    private val productDetailToRecentlyViewedIdsMapper: Mapper<RecentlyViewedIds, UiProductDetail>,
    private val webCookiesViewModel: WebCheckoutContract,
    private val observePdpWebEvents: PdpWebDataProvider,
    private val trackProductDetailOpen: ProductDetailOpenTracker,
    private val getProductDetailRecommendations: ProductDetailRecommendations,
    private val getRecommendedSize: RecommendationsInteractor,
    private val appEvents: EventBus
) : DisposableViewModel(), com.obvador.app.client.view.product.detail.viewmodel.ProductDetailViewModel, KoinComponent {

    override val loading = MutableLiveData<Boolean>()
    override val error: SingleEventLiveData<PoqError> = SingleEventLiveData()
    override val selection = MutableLiveData<FormSelection<ProductDetailVariant>>()
    override val addToCartState = MutableLiveData<AddToCartViewDto<ProductDetailVariant>>()
    /**
     * The store availability flag is read once, at construction, and never refreshed.
     */
    override val storeAvailable = MutableLiveData(isStoreAvailabilityAvailable())
    /**
     * Mirrors the cookie list of webCookiesViewModel and is the second source of pdpWebViewData.
     */
    val recommendationsLiveData: LiveData<List<Cookie>> =
        webCookiesViewModel.cookieList
    /**
     * Written only in handleSuccess, and only when the product's custom data carries a web view
     * URL.
     */
    private var webUrlLiveData = MutableLiveData<String>()

    // Combines the latest web view URL with the latest cookie list
    override val pdpWebViewData: LiveData<PdpWebViewData?> =
        MediatorLiveData<Pair<String?, List<Cookie>?>>().apply {
            // Each source pairs its new value with the other's current value, so either half may
            // be null. For example, a URL set before any cookies arrive emits PdpWebViewData(url,
            // null), and the cookie list that follows emits PdpWebViewData(url, cookies).
            addSource(webUrlLiveData) { url ->
                this.value = Pair(url, recommendationsLiveData.value)
            }
            addSource(recommendationsLiveData) { cookieList ->
                this.value = Pair(webUrlLiveData.value, cookieList)
            }
        }.map { (url, cookieList) ->
            PdpWebViewData(url, cookieList)
        }


    /**
     * Unlike loading, this turns true only when a web view URL is being shown, and false when the
     * product has none.
     */
    override val isLoading: SingleEventLiveData<Boolean> = SingleEventLiveData()
    override val backEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    override val navigationEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    override val errorEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    override val recommendations: MutableLiveData<List<RecommendationsCarousel>> =
        MutableLiveData()
    override val productDetail: MutableLiveData<RecommendedSize?> = MutableLiveData()

    /**
     * Set true when a load starts and back to false when it fails, so isInitialized tells the
     * owner whether a load is pending or has succeeded.
     */
    private var initialized = false

    override val isInitialized: Boolean
        get() = initialized

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    /**
     * The ids and source of the last load, which reload loads again.
     */
    private var lastLoad: Pair<Reference, String>? = null

    /**
     * Does nothing until loadProduct has been called at least once.
     */
    override fun reload() {
        lastLoad?.let { (productDetailIds, source) -> loadProduct(productDetailIds, source) }
    }

    override fun loadProduct(productDetailIds: Reference, source: String) {
        // Stored before the fetch starts, so a reload after a failure retries the same reference
        // and source.
        lastLoad = productDetailIds to source
        setInitialized(true)
        loading.value = true
        // The result is handled on the main thread; success and failure both end in
        // handleSelectionResult with this call's source.
        getProductDetail.execute(productDetailIds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result -> handleSelectionResult(result, source) }
            .addTo(disposables)
        // The id for size recommendations and close events depends on the reference kind: a
        // Listing uses listingId, a Variant uses variantId, and any other kind uses id.
        val productId = when (productDetailIds) {
            is Reference.Listing -> productDetailIds.listingId
            is Reference.Variant -> productDetailIds.variantId
            else -> productDetailIds.id
        }
        // Each call replaces the event collector in observeCloseWebView, so only one is active.
        getRecommendedSize(productId)
        observeCloseWebView(productId)
        // Open tracking always uses productDetailIds.id, whatever the reference kind; its result
        // is ignored.
        trackProductDetailOpen.track(productDetailIds.id).subscribe().addTo(disposables)
    }


    /**
     * Each call adds another subscription, so calling it twice delivers every web event twice.
     */
    fun initializeObservers() {
        observePdpWebEvents().subscribe { event ->
            when (event) {
                PdpEvent.Error -> errorEvent.value = Unit
                PdpEvent.Navigation -> navigationEvent.value = Unit
                PdpEvent.Back -> backEvent.value = Unit
            }
        }.addTo(disposables)
    }

    /**
     * Keyed by the loaded product's id, not by the listing or variant id used for the size
     * recommendation.
     */
    private fun fetchRecommendations(productId: String) {
        getProductDetailRecommendations.fetchProductDetailRecommendations(productId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleGetRecommendationsResult)
            .addTo(disposables)
    }

    /**
     * A failure is ignored, so carousels from an earlier load stay visible.
     */
    private fun handleGetRecommendationsResult(result: PoqResult<List<RecommendationsCarousel>, PoqError>) {
        if (result is PoqResult.Success) {
            recommendations.value = result.value
        }
    }

    /**
     * Clearing initialized lets the owner see that no product is shown and call reload.
     */
    private fun handleLoadError(result: PoqResult.Failure<PoqError>) {
        loading.value = false
        error.value = result.error
        setInitialized(false)
    }

    /**
     * A failure leaves the previous recommended size in place.
     */
    private fun handleProductDetailResult(result: PoqResult<RecommendedSize, PoqError>) {
        if (result is PoqResult.Success) {
            productDetail.value = result.value
        }
    }

    private fun handleSelectionResult(
        result: PoqResult<ProductDetail, PoqError>,
        source: String
    ) {
        // Cleared before the branch so both outcomes end loading.
        loading.value = false
        if (result is PoqResult.Success) {
            handleSuccess(result.value, source)
        } else if (result is PoqResult.Failure) {
            handleLoadError(result)
        }
    }

    private fun handleSuccess(productDetail: ProductDetail, source: String) {
        fetchRecommendations(productDetail.id)
        // With no variants the name is empty and the price 0F. Otherwise the price is the
        // priceToPay of the first entry in the first variant's prices, so which entry counts
        // depends on that map's iteration order.
        val productName: String = productDetail.variants.getOrNull(0)?.name ?: ""
        val listPrice: Float =
            productDetail.variants.getOrNull(0)?.prices?.entries?.firstOrNull()?.value?.priceToPay
                ?: 0F
        pdpCatalogueTracker.trackViewPdp(
            productDetail.id,
            productDetail.clientId,
            productName,
            source,
            price = listPrice
        )
        // Every selection the handler emits for this product, including later user changes, runs
        // handleProductSelected.
        selectionHandler.observeSelection(productDetail)
            .subscribe { selection -> handleProductSelected(productDetail, selection) }
            .addTo(disposables)
        // If customData is not a ProductDetailCustomData, the URL is null and the screen takes the
        // non-web branch.
        val customData = productDetail.customData as? ProductDetailCustomData
        val pdpWebViewUrl = customData?.pdpWebViewUrl
        if (pdpWebViewUrl == null) {
            isLoading.value = false
            loading.value = false
        } else {
            // isLoading is raised before the URL is published, so observers of pdpWebViewData
            // already see the web view as loading. initialize is then expected to refresh the
            // cookie list, which emits pdpWebViewData again.
            isLoading.value = true
            webUrlLiveData.value = pdpWebViewUrl
            loading.value = false
            webCookiesViewModel.initialize()
        }
    }

    private fun handleProductSelected(
        productDetail: ProductDetail,
        selection: FormSelection<ProductDetailVariant>
    ) {
        this.selection.value = selection
        // One mapped UI model feeds both the recently viewed save and the binding, so both see the
        // same selection.
        val uiProductDetail = domainToUIProductDetailMapper.map(productDetail, selection)
        saveRecentlyViewedProduct.save(productDetailToRecentlyViewedIdsMapper.map(uiProductDetail))
            .subscribe()
            .addTo(disposables)
        productDetailViewModel.bindProductDetail(uiProductDetail)
        formsViewModel.updateSelection(selection)
        // Add-to-cart state is rebuilt from the domain product and the new selection, not from the
        // UI model.
        addToCartState.value = AddToCartViewDto(productDetail, selection)
    }

    /**
     * The result is delivered on the main dispatcher of viewModelScope. A null id is sent as an
     * empty string.
     */
    private fun getRecommendedSize(productId: String?) {
        viewModelScope.launch {
            val result = getRecommendedSize.fetchRecommendations(productId ?: "")
            handleProductDetailResult(result)
        }
    }

    private var closeWebViewJob: Job? = null

    /**
     * The collector lives until the next load or the end of viewModelScope, and every
     * ProductFetchSuccess refreshes the recommended size for this same product id.
     */
    private fun observeCloseWebView(productId: String) {
        // Cancelling first keeps a product that has been replaced from refreshing the recommended
        // size.
        closeWebViewJob?.cancel()
        closeWebViewJob = viewModelScope.launch {
            // Collection runs until the job is cancelled or the flow completes, and events of any
            // other type are ignored.
            appEvents.eventFlow.collect { event ->
                if (event is ClientEvent.ProductFetchSuccess) {
                    getRecommendedSize(productId)
                }
            }
        }
    }

}
