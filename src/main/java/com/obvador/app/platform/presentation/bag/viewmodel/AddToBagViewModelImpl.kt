/*
 * Decides how to add a product to the bag from the size category a resolver returns, and tells the
 * screen through two streams. A single-size product goes straight to the wrapped selected-size
 * view model with size index 0. An unavailable product fires the not-available stream and a
 * bag-tracker error event. A multi-size product is pushed to the size selector stream.
 */
package com.obvador.app.platform.presentation.bag.viewmodel

import com.obvador.app.platform.domain.analytics.v1.bag.BagTracker
import com.obvador.app.platform.domain.interactor.product.ProductSizeCategoryResolver
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.view.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AddToBagViewModelImpl(
    private val addToBagWithSelectedSizeViewModel: AddToBagWithSelectedSizeViewModel,
    private val v1BagTracker: BagTracker,
    private val checkProductToBeAddedToBagUseCase: ProductSizeCategoryResolver
) : BaseViewModel(), AddToBagViewModel {

    /**
     * Publish subjects deliver only events emitted after a subscriber attaches, so the screen must
     * subscribe before calling addToBag.
     */
    private val productNotAvailablePS = PublishSubject.create<Unit>()
    private val showSizeSelectorPS = PublishSubject.create<Product>()

    /**
     * hide() exposes the subjects as plain observables so callers cannot push events into them.
     */
    private val productNotAvailable: Observable<Unit> = productNotAvailablePS.hide()
    private val showSizeSelector: Observable<Product> = showSizeSelectorPS.hide()

    private fun emitShowSizeSelector(product: Product) {
        showSizeSelectorPS.onNext(product)
    }

    private fun emitProductNotAvailable() {
        productNotAvailablePS.onNext(Unit)
        v1BagTracker.trackAddToBagError()
    }

    override fun observeProductNotAvailable(): Observable<Unit> = productNotAvailable

    override fun observeShowSizeSelector(): Observable<Product> = showSizeSelector

    override fun addToBag(product: Product, screenName: String) {
        // Any category other than 0, 1 or 2 matches no branch and does nothing.
        when (checkProductToBeAddedToBagUseCase.getSizeCategory(product)) {
            // no size can be added
            0 -> emitProductNotAvailable()

            // a single size: add it straight away
            1 -> getAddToBagWithSelectedSizeViewModel()
                .addToBagWithSize(product, 0, screenName)

            // several sizes: let the user pick one
            2 -> emitShowSizeSelector(product)
        }
    }

    override fun getAddToBagWithSelectedSizeViewModel(): AddToBagWithSelectedSizeViewModel =
        addToBagWithSelectedSizeViewModel
}
