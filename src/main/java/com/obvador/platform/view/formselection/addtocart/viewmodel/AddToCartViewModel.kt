package com.obvador.platform.view.formselection.addtocart.viewmodel

import androidx.lifecycle.LiveData

import com.obvador.platform.component.product.selection.domain.model.Variant
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDto
import com.obvador.platform.view.formselection.stock.StockRepository

/**
 * Common View similar to the one found on product screen, but without all the
 * product specific visualisation that may be screen dependent this allows use to
 * outside product pages and also tracking through this view
 */
interface AddToCartViewModel {
    /**
     * Provides the stockType for a given Product.
     */
    val stockTypeViewModel: StockRepository

    /**
     * States the quantity given by the user
     */
    val quantity: LiveData<Int>

    /**
     * Represents the state of the submission in the Cart
     */
    val loading: LiveData<Boolean>

    /**
     * allows a new [AddToCartViewDto] to be passed in to the ViewModel
     */
    fun <T : Variant> setModel(uniqueId : String? = null, addToCartViewDTO: AddToCartViewDto<T>)

    /**
     * This should be called when ever the UI wants to submit the cart add
     */
    fun submitPendingCart()

    /**
     * Sets the unique id used to look up the loading state and the quantity.
     */
    fun removeUniqueId(uniqueId: String)
}
