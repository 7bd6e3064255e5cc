/*
 * Keeps the latest promotion in LiveData; setPromotion uses setValue, so it must be called on the
 * main thread.
 */
package com.obvador.platform.view.product.promotion.viewmodel

import androidx.lifecycle.MutableLiveData

class PromotionViewModelImpl : PromotionViewModel {

    override val promotionData: MutableLiveData<String> = MutableLiveData<String>()

    override fun setPromotion(promotion: String) {
        promotionData.value = promotion
    }
}
