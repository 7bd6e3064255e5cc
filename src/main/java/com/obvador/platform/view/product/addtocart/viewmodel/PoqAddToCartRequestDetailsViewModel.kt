package com.obvador.platform.view.product.addtocart.viewmodel

import androidx.lifecycle.asFlow
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.component.product.selection.domain.interactor.CreateCurrentSelection
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto
import com.obvador.platform.view.product.addtocart.model.AddToCartStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * ViewModel in charge of reflecting the status of the basket button.
 * Delegates submission and uniqueId bookkeeping to the form selection add-to-cart view model and
 * product detail lookup to [MainAddToCartViewModel].
 * @param[createCurrentSelection] Use case to create the current selection.
 * @param[addToCartViewModel] Form selection view model that submits the cart.
 * @param[mainAddToCartRequestDetailsViewModel] Looks up product details before they can be added to a cart.
 */
class PoqAddToCartRequestDetailsViewModel(
    private val createCurrentSelection: CreateCurrentSelection,
    private val addToCartViewModel: com.obvador.platform.view.formselection.addtocart.viewmodel.AddToCartViewModel,
    private val mainAddToCartRequestDetailsViewModel: MainAddToCartViewModel
) : AddToCartViewModel {

    /**
     * Null until the first add or remove, and a null id never matches a set entry, so state is
     * then driven by loading alone.
     */
    private val pendingUniqueId = MutableStateFlow<String?>(null)

    /**
     * Added while the last touched basket still has a lookup in flight or the form selection view
     * model is loading. Nothing is emitted until both sources have produced a value.
     */
    override val state: Flow<AddToCartStatus> = combine(
        mainAddToCartRequestDetailsViewModel.pendingIds.combine(pendingUniqueId) { ids, id -> id in ids },
        addToCartViewModel.loading.asFlow()
    ) { containsId, loading ->
        if (containsId || loading) AddToCartStatus.Added else AddToCartStatus.Idle
    }

    override fun addToCart(uniqueId: String, productDetailIds: Reference) {
        // Set before the request so state follows this basket as soon as its id is pending.
        pendingUniqueId.value = uniqueId
        // The callback runs only when the lookup succeeds; failures submit nothing.
        mainAddToCartRequestDetailsViewModel.requestAddToCart(uniqueId, productDetailIds) { productDetail ->
            addToCartViewModel.setModel(
                uniqueId,
                AddToCartViewDto(
                    productDetail,
                    createCurrentSelection.createSelection(
                        productDetail.formLists, productDetail.variants, productDetail.selectedForms,
                    ),
                )
            )
            // Runs after setModel so the submitted cart holds the selection just built.
            addToCartViewModel.submitPendingCart()
        }
    }

    override fun removeFromCart(uniqueId: String) {
        // Points state at this basket, so it reads Added only while a lookup for it is pending or
        // loading is true.
        pendingUniqueId.value = uniqueId
        addToCartViewModel.removeUniqueId(uniqueId)
    }
}
