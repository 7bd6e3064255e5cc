package com.obvador.platform.view.product.promotion.viewmodel

import androidx.lifecycle.LiveData

/**
 * A view model for requesting the promotion information to be shown
 */
interface PromotionViewModel {

    /**
     * The promotion to be shown
     */
    val promotionData: LiveData<String>

    /**
     * Sets the promotion to be showed
     * @param promotion The promotion to be showed
     */
    fun setPromotion(promotion: String)

}
