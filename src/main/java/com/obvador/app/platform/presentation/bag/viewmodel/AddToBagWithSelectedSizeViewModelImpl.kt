/*
 * Adds one size of a product to the cart and reports the outcome to the screen and to three
 * trackers. addToBagWithSize turns that size's SKU into a request, raises the loading flag and
 * subscribes to the cart call. The result comes back on the main thread and lowers the flag. It
 * then either emits the error, or emits success and records the tracking events. The loading flag
 * and both subjects are shared state that the screen binds to.
 */
package com.obvador.app.platform.presentation.bag.viewmodel

import androidx.databinding.ObservableBoolean
import com.obvador.app.platform.domain.analytics.v1.bag.BagTracker
import com.obvador.app.platform.domain.analytics.v1.user.UserTracker
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.presentation.bag.viewmodel.mapper.TrackAddToCartMapper
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.anayltics.CartAnalytics
import com.obvador.platform.component.checkout.domain.anayltics.CartTrackerDto
import com.obvador.platform.component.checkout.domain.interactor.AddToCart
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class AddToBagWithSelectedSizeViewModelImpl(
    private val addToCart: AddToCart,
    private val skuToAddToCartRequestMapper: Mapper<AddToCartRequest, String>,
    private val userTracker: UserTracker,
    private val v1BagTracker: BagTracker,
    private val trackAddToCartMapper: TrackAddToCartMapper,
    private val cartTracker: CartAnalytics,
    private val getCurrentCountryConfig: GetCountryConfig
) : BaseViewModel(), AddToBagWithSelectedSizeViewModel {

    /**
     * Data-binding flag that is true from the start of a request until its result arrives.
     */
    private val loadingState: ObservableBoolean = ObservableBoolean()
    private val showProductAddedToBagSuccessPS = PublishSubject.create<Unit>()
    private val productAddedToBagSuccess: Observable<Unit> = showProductAddedToBagSuccessPS.hide()

    private val addToBagErrorMessagePS = PublishSubject.create<PoqError>()
    private val addToBagErrorMessage: Observable<PoqError> = addToBagErrorMessagePS.hide()

    override fun getLoadingState(): ObservableBoolean = loadingState

    override fun observeAddToBagErrorMessage(): Observable<PoqError> = addToBagErrorMessage

    override fun observeProductAddedToBagSuccess(): Observable<Unit> = productAddedToBagSuccess

    override fun addToBagWithSize(product: Product, selectedSizeIndex: Int, screenName: String) {
        loadingState.set(true)
        // The size index picks the product size whose SKU is mapped; the same index is used again
        // for tracking, so it must stay valid for this product.
        val addToCartRequest = skuToAddToCartRequestMapper.map(product.getProductSize(selectedSizeIndex).sku)
        addToCart.addToCart(addToCartRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                handleAddToCartResult(result, addToCartRequest, product, selectedSizeIndex, screenName)
            }
            .addTo(compositeDisposable)
    }

    private fun handleAddToCartResult(
        result: PoqResult<Cart, PoqError>,
        addToCartRequest: AddToCartRequest,
        product: Product,
        selectedIndex: Int,
        screenName: String
    ) {
        // The flag is lowered before branching, so it clears on success and failure alike.
        loadingState.set(false)
        when (result) {
            is PoqResult.Success -> onAddToCartSuccess(result.value, addToCartRequest, product, selectedIndex, screenName)
            is PoqResult.Failure -> addToBagErrorMessagePS.onNext(result.error)
        }
    }

    private fun onAddToCartSuccess(
        cart: Cart?,
        addToCartRequest: AddToCartRequest,
        product: Product,
        selectedSizeIndex: Int,
        screenName: String
    ) {
        // Success is emitted before any tracking call, so the screen reacts first.
        showProductAddedToBagSuccessPS.onNext(Unit)

        userTracker.trackAddToBag(product.getProductSize(selectedSizeIndex).id.toString())
        v1BagTracker.trackAddToCart(
            trackAddToCartMapper.mapToBagEvent(
                selectedSizeIndex, screenName, addToCartRequest, product
            )
        )
        // Currency comes from the country config read at success time; a null cart is passed on as
        // an empty item list.
        cartTracker.trackAddToBag(
            addToCartRequest,
            CartTrackerDto(
                product.id.toString(),
                product.externalID,
                product.title,
                product.productPrice.price,
                getCurrentCountryConfig().currency
            ),
            cart?.cartItems ?: emptyList()
        )
    }
}
