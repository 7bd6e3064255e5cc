/*
 * Declares the observable state a product card view reads: each property is LiveData, and
 * bindProductCard is the single entry point that pushes a ProductCard's values into them.
 */
package com.obvador.platform.uicomponents.productcard.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.uicomponents.productcard.model.ProductCard

interface ProductCardViewModel {

    val name: LiveData<String>

    val badge: LiveData<String?>

    val brand: LiveData<String?>

    val price: LiveData<Price?>

    val priceVisible: LiveData<Boolean>

    val subtitle: LiveData<String>

    val isNew: LiveData<Boolean>

    val lowStock: LiveData<Boolean>

    val outOfStock: LiveData<Boolean>

    val promotion: LiveData<Any>

    fun bindProductCard(productCard: ProductCard)
}
