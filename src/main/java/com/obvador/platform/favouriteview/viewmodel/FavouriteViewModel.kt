package com.obvador.platform.favouriteview.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.view.base.BaseViewModelContract
import com.obvador.core.presentation.livedata.SingleEventLiveData

/**
 * Toggle state and one-shot feedback for a single product, which is set through setProduct.
 */
interface FavouriteViewModel : BaseViewModelContract {
    /**
     * Whether the product has been favourited or not
     */
    val isFavourite: LiveData<Boolean>

    /**
     * Observable with the product name, used in the content description
     */
    val productName: LiveData<String>

    /**
     * Indicates the wish list item was successfully added
     */
    val wishlistAddedEvent: SingleEventLiveData<Unit>

    /**
     * Indicates the wish list item was successfully removed
     */
    val wishlistRemovedEvent: SingleEventLiveData<Unit>

    /**
     * Indicates the error message when something went wrong with the request associated to the unique product
     */
    val errorMessage: SingleEventLiveData<String>

    /**
     * To set the state whether the product is favourite or not and the detail to be shown
     */
    fun setProduct(product: Product)

    /**
     * Adds the product to the wish list or removes it from it, depending on isFavourite
     */
    fun toggleFavourite()
}
