/*
 * Fetches a product detail for a basket identifier and passes it to the caller's callback, or
 * queues an error when the lookup fails. requestAddToCart adds the identifier to pendingIds before
 * launching the fetch in viewModelScope and removes it after either branch has run, so observers
 * see it as in flight for the whole request.
 */
package com.obvador.platform.view.product.addtocart.viewmodel

import androidx.lifecycle.viewModelScope
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.product.detail.domain.interactor.GetProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.product.addtocart.model.AddToCartResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/** ViewModel in charge of retrieving a product detail and giving it to the caller. */
class PoqMainAddToCartRequestDetailsViewModel(
    private val getProductDetail: GetProductDetail
) : DisposableViewModel(), MainAddToCartViewModel {

    /**
     * Being a set, two overlapping requests for one identifier share one entry, so the first to
     * finish clears it.
     */
    override val pendingIds = MutableStateFlow<Set<String>>(emptySet())

    private val resultChannel = Channel<AddToCartResult>(Channel.BUFFERED)

    /**
     * receiveAsFlow hands each queued result to only one collector, and results sent before
     * collection starts wait in the buffer.
     */
    override val results: Flow<AddToCartResult> = resultChannel.receiveAsFlow()

    private fun emitFailure(result: PoqResult.Failure<out PoqError>) {
        resultChannel.trySend(AddToCartResult.Error(result.error))
    }

    private fun deliverProduct(productDetail: ProductDetail, addToCart: (ProductDetail) -> Unit) {
        addToCart(productDetail)
    }

    override fun requestAddToCart(
        uniqueId: String,
        productDetailIds: Reference,
        addToCart: (productDetail: ProductDetail) -> Unit
    ) {
        pendingIds.update { it + uniqueId }
        viewModelScope.launch {
            // await suspends the coroutine until the Rx source emits its result.
            when (val result = getProductDetail.execute(productDetailIds = productDetailIds).await()) {
                is PoqResult.Success -> deliverProduct(result.value, addToCart)
                is PoqResult.Failure -> emitFailure(result)
            }
            pendingIds.update { it - uniqueId }
        }
    }
}
