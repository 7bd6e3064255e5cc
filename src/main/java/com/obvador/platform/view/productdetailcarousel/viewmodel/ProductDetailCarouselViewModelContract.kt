package com.obvador.platform.view.productdetailcarousel.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.uicomponents.productcard.model.ProductCard

/**
 * Class contract for the [ProductDetailCarouselView]'s ViewModel.
 *
 * Defines variables exposed to the view, both for observable LiveData and other raw types (string,
 * booleans, etc.), and methods such as functions for [loadProductDetails], which is in charge
 * of fetching the product details.
 */
interface ProductDetailCarouselViewModelContract {

    /**
     * [LiveData] with a boolean that indicates if the data is being retrieved.
     */
    val loading: LiveData<Boolean>

    /**
     * [LiveData] with the error if there is any related with the product details retrieve
     */
    val error: LiveData<PoqError?>

    /**
     * [LiveData] with the list of product cards to be shown in the carousel.
     */
    val productCards: LiveData<List<ProductCard>>

    /**
     * Checked by the view when it is set up.
     * It tells if the call has already been made, which would have already brought the data,
     * to avoid making extra unnecessary calls.
     */
    val isInitialized: Boolean

    /**
     * This method will retrieve the product detail by the list of ids.
     * This will indicate via [loading] if it is loading the data or not.
     * [productCards] contains the list of the products.
     */
    fun loadProductDetails(productDetailIdsList: List<Reference>)
}
