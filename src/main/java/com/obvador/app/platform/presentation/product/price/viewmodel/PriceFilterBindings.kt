/*
 * Data-binding contract for a price range filter: observable flags, bounds, selected range and
 * formatted labels for a view, plus setPriceRange for slider ticks and applyFilter for loading a
 * ProductFilter.
 */
package com.obvador.app.platform.presentation.product.price.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.obvador.app.platform.domain.product.models.ProductFilter

interface PriceFilterBindings {
    val filterEnabled: ObservableBoolean
    val minPrice: ObservableInt
    val maxPrice: ObservableInt
    val selectedRange: ObservableInt
    val minPriceLabel: ObservableField<String>
    val maxPriceLabel: ObservableField<String>

    fun setPriceRange(leftTick: Int, rightTick: Int)
    fun applyFilter(filter: ProductFilter)
}
