/*
 * Fills price LiveData from either a Price model (updatePricing) or raw values (showPrices). Both
 * paths clear loading, set isSinglePrice to mark which path ran, post the currency sign from the
 * current country config, and derive the special-price and range flags. Every update uses
 * postValue, so callers may be off the main thread and the values reach observers later on it.
 */
package com.obvador.core.presentation.viewmodel.price

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.view.base.BaseViewModel

/**
 * Template ViewModel for display any type of price using a common logic.
 */
class PriceViewModel(private val getCurrentCountryConfig: GetCountryConfig) : BaseViewModel(), PriceView2 {

    /**
     * Starts true, so the view shows loading until one of the entry points posts false.
     */
    override val loading: MutableLiveData<Boolean> = MutableLiveData(true)
    override val price: MutableLiveData<Float?> = MutableLiveData()
    override val specialPrice: MutableLiveData<Float?> = MutableLiveData()
    override val discount: MutableLiveData<Float?> = MutableLiveData()
    override val minPrice: MutableLiveData<Float?> = MutableLiveData()
    val maxPrice: MutableLiveData<Float?> = MutableLiveData()
    override val minSpecialPrice: MutableLiveData<Float?> = MutableLiveData()
    val maxSpecialPrice: MutableLiveData<Float?> = MutableLiveData()
    override val currencySign: MutableLiveData<String?> = MutableLiveData()
    override val hasSpecialPrice: MutableLiveData<Boolean> = MutableLiveData()
    override val hasRange: MutableLiveData<Boolean> = MutableLiveData()
    override val isSinglePrice: MutableLiveData<Boolean> = MutableLiveData()
    override val priceRange: MutableLiveData<String?> = MutableLiveData()
    override val specialPriceRange: MutableLiveData<String?> = MutableLiveData()

    /**
     * Each Price subtype sets a different group of fields; a field that a branch does not set
     * keeps its previous value.
     */
    private fun applyPricing(pricing: Price) {
        when (pricing) {
            is Price.Amount.RegularPrice -> {
                price.postValue(pricing.price)
            }
            is Price.Amount.SpecialPrice -> {
                // For a special price, price holds the former amount and specialPrice the current
                // one.
                price.postValue(pricing.was)
                specialPrice.postValue(pricing.now)
                discount.postValue(pricing.discount)
            }
            is Price.PriceDisplay.RegularPriceDisplay -> {
                minPrice.postValue(pricing.priceRange.minimum)
                maxPrice.postValue(pricing.priceRange.maximum)
            }
            is Price.PriceDisplay.SpecialPriceDisplay -> {
                // The was-range fills minPrice and maxPrice, and the now-range fills the special
                // min and max.
                minPrice.postValue(pricing.wasPriceRange.minimum)
                maxPrice.postValue(pricing.wasPriceRange.maximum)
                minSpecialPrice.postValue(pricing.nowPriceRange.minimum)
                maxSpecialPrice.postValue(pricing.nowPriceRange.maximum)
            }
            is Price.Amount.CustomPrice -> {
                // Nothing is shown for custom prices.
            }
        }
    }

    /**
     * For example, RegularPriceDisplay posts hasRange true and hasSpecialPrice false, while
     * SpecialPrice posts hasRange false and hasSpecialPrice true.
     */
    override fun updatePricing(pricing: Price) {
        loading.postValue(false)
        isSinglePrice.postValue(false)
        // The config is read on every call, so the sign follows the current country.
        currencySign.postValue(getCurrentCountryConfig().currencySign)
        hasSpecialPrice.postValue(pricing is Price.Amount.SpecialPrice || pricing is Price.PriceDisplay.SpecialPriceDisplay)
        hasRange.postValue(pricing is Price.PriceDisplay)

        applyPricing(pricing)
    }

    override fun showPrices(price: Float?, specialPrice: Float?, priceRange: String?, specialPriceRange: String?) {
        loading.postValue(false)
        isSinglePrice.postValue(true)
        currencySign.postValue(getCurrentCountryConfig().currencySign)
        this.price.postValue(price)
        this.specialPrice.postValue(specialPrice)
        // Because && binds tighter than ||, this is true when specialPrice is set or when both
        // ranges are set. For example, specialPrice null with ranges "10-20" and "8-15" gives
        // true; with specialPriceRange null it gives false.
        hasSpecialPrice.postValue(specialPrice != null || priceRange != null && specialPriceRange != null)
        this.priceRange.postValue(priceRange)
        this.specialPriceRange.postValue(specialPriceRange)
        // hasRange depends only on priceRange; a specialPriceRange on its own leaves it false.
        hasRange.postValue(priceRange != null)
    }
}
