/*
 * Drives a price range slider from a ProductFilter. applyFilter stores the filter and, only when
 * it has a price range, maps it to a presentation range and publishes the selected prices.
 * setPriceRange later turns slider ticks back into prices. Both paths go through updateMinPrice
 * and updateMaxPrice, which write the price into the stored filter and refresh its currency label.
 */
package com.obvador.app.platform.presentation.product.price.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.obvador.app.platform.domain.product.models.ProductFilter
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.product.price.formats.PriceFormat
import com.obvador.app.platform.presentation.product.price.model.PresentationPriceRangeFilter as PriceRangeFilter
import javax.inject.Inject

class PriceFilterViewModel @Inject constructor(
    private val presentationToDomainFilterMapper: Mapper<PriceRangeFilter, ProductFilter>,
    private val countryConfigRepository: CountryConfigRepository,
    private val priceFormat: PriceFormat
) : PriceFilterBindings {

    override val filterEnabled = ObservableBoolean()
    override val minPrice = ObservableInt()
    override val maxPrice = ObservableInt()
    override val selectedRange = ObservableInt()
    override val minPriceLabel = ObservableField<String>()
    override val maxPriceLabel = ObservableField<String>()

    /**
     * Held by reference, so price changes from the slider are written into the same ProductFilter
     * object the caller passed to applyFilter.
     */
    lateinit var filter: ProductFilter
    /**
     * Assigned only in applyFilter, and only when the filter has a price range.
     */
    lateinit var presentationPriceRangeFilter: PriceRangeFilter

    override fun setPriceRange(leftTick: Int, rightTick: Int) {
        // Ignored until a filter with a price range has been applied
        if (this::presentationPriceRangeFilter.isInitialized) {
            // Inside this block priceAtTick comes from the presentation range, while
            // updateMinPrice and updateMaxPrice resolve to this class's own methods.
            with(presentationPriceRangeFilter) {
                updateMinPrice(priceAtTick(leftTick))
                updateMaxPrice(priceAtTick(rightTick))
            }
        }
    }

    override fun applyFilter(filter: ProductFilter) {
        this.filter = filter
        // filterEnabled also gates the rest of this method: without a price range, no mapping,
        // bounds or label update happens.
        filterEnabled.set(filter.hasPriceRange())
        if (filterEnabled.get()) {
            presentationPriceRangeFilter = presentationToDomainFilterMapper.map(filter)
            minPrice.set(presentationPriceRangeFilter.tickCount)
            maxPrice.set(presentationPriceRangeFilter.thumbLeftIndex)
            selectedRange.set(presentationPriceRangeFilter.thumbRightIndex)
            updateFromPresentation(presentationPriceRangeFilter)
        }
    }

    private fun updateFromPresentation(presentation: PriceRangeFilter) {
        updateMinPrice(presentation.selectedMinPrice)
        updateMaxPrice(presentation.selectedMaxPrice)
    }

    private fun updateMinPrice(value: Int) {
        filter.selectedMinPrice = value
        minPriceLabel.set(formatPrice(value.toFloat()))
    }

    private fun updateMaxPrice(value: Int) {
        filter.selectedMaxPrice = value
        maxPriceLabel.set(formatPrice(value.toFloat()))
    }

    /**
     * Reads the country config on every call, so the currency sign follows whatever the repository
     * returns at that moment; prices are formatted without decimals.
     */
    private fun formatPrice(value: Float): String = with(countryConfigRepository.getCountryConfig()) {
        priceFormat.formatPriceWithoutDecimals(currencySign).format(value)
    }
}
