/*
 * Contract for reporting filter selections, with one method per filter kind.
 * FilterAnalyticsTracker implements it by sending each call as a single analytics event.
 */
package com.obvador.app.platform.domain.analytics.v1.filter

import com.obvador.app.platform.domain.product.models.FilterColour
import com.obvador.app.platform.domain.product.models.FilterSize

interface FilterTracker {

    fun trackColours(selectedColours: List<FilterColour>)

    fun trackMinPrice(minPrice: Int)

    fun trackSizes(selectedSizes: List<FilterSize>)

    fun trackCategories(selectedCategories: List<String>)

    fun trackStyles(selectedStyles: List<String>)

    fun trackBrands(selectedBrands: List<String>)

    fun trackMaxPrice(maxPrice: Int)
}
