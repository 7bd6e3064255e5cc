package com.obvador.platform.uicomponents.productcard.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.uicomponents.productcard.model.ProductCard

interface ProductCardViewModel {

    val name: LiveData<String>

    val price: LiveData<String?>

    val discountPrice: LiveData<String?>

    val badge: LiveData<Price?>

    val forms: LiveData<String>

    val isNew: LiveData<Boolean>

    val isLowOnStock: LiveData<Boolean>

    val isOutOfStock: LiveData<Boolean>

    val promotion: LiveData<Any>

    /**
     * Pushes every card field into the exposed LiveData, so observers of each property update from
     * this one call.
     */
    fun bindProductCard(productCard: ProductCard)
}
