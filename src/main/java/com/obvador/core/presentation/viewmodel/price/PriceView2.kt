/*
 * Declares the read-only LiveData that a price display observes, plus two entry points that fill
 * it: updatePricing takes a Price model and showPrices takes raw values. The flags
 * hasSpecialPrice, hasRange and isSinglePrice tell the view which kind of price to show.
 */
package com.obvador.core.presentation.viewmodel.price

import androidx.lifecycle.LiveData
import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.view.base.BaseViewModelContract

/**
 * Template view for any view that require to display prices.
 */
interface PriceView2 : BaseViewModelContract {

    val price: LiveData<Float?>

    val specialPrice: LiveData<Float?>

    val priceRange: LiveData<String?>

    val specialPriceRange: LiveData<String?>

    val minPrice: LiveData<Float?>

    val minSpecialPrice: LiveData<Float?>

    val discount: LiveData<Float?>

    val currencySign: LiveData<String?>

    val loading: LiveData<Boolean>

    val hasSpecialPrice: LiveData<Boolean>

    val hasRange: LiveData<Boolean>

    val isSinglePrice: LiveData<Boolean>

    fun updatePricing(pricing: Price)

    /**
     * Every argument defaults to null, so callers pass only the values they have.
     */
    fun showPrices(price: Float? = null, specialPrice: Float? = null, priceRange: String? = null, specialPriceRange: String? = null)
}
