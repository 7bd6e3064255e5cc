/*
 * Turns each filter choice on the filter screen into one analytics event and hands it to the
 * injected AnalyticsRepository. Every method builds its event with builder(1), the shared screen
 * constant, a label naming the filter kind and a string payload, then calls track once. No state
 * is kept between calls, so the methods may be called in any order and as often as needed. List
 * filters flatten into one string joined by ";". Prices become their decimal text.
 */
package com.obvador.app.platform.domain.analytics.v1.filter

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.product.models.FilterColour
import com.obvador.app.platform.domain.product.models.FilterSize
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import javax.inject.Inject

/**
 * Every event from this class uses this screen value, and only the label tells which filter it
 * reports.
 */
private const val FILTERS_SCREEN = "Apply Filters"
private const val LABEL_COLOURS = "Colours"
private const val LABEL_CATEGORIES = "Categories"
private const val LABEL_STYLES = "Styles"
private const val LABEL_BRANDS = "Brands"
private const val LABEL_SIZES = "Sizes"
private const val LABEL_MAX_PRICE = "MaxPrice"
private const val LABEL_MIN_PRICE = "MinPrice"

class FilterAnalyticsTracker @Inject constructor(
    private val analytics: AnalyticsRepository
) : FilterTracker {

    /**
     * The payload is the colour titles joined by ";", so Red and Blue give "Red;Blue". An empty
     * list gives an empty payload string and still sends an event.
     */
    override fun trackColours(selectedColours: List<FilterColour>) {
        val event = AnalyticsEvent.builder(1)
            .screen(FILTERS_SCREEN)
            .label(LABEL_COLOURS)
            .payload(selectedColours.joinToString(separator = ";") { it.title })
            .build()

        analytics.track(event = event)
    }

    /**
     * The price is sent as decimal text with no range check, so 50 becomes "50" and -5 becomes
     * "-5".
     */
    override fun trackMinPrice(minPrice: Int) {
        val event = AnalyticsEvent.builder(1)
            .screen(FILTERS_SCREEN)
            .label(LABEL_MIN_PRICE)
            .payload(minPrice.toString())
            .build()

        analytics.track(event = event)
    }

    /**
     * Built the same way as trackColours, but over size titles.
     */
    override fun trackSizes(selectedSizes: List<FilterSize>) {
        val event = AnalyticsEvent.builder(1)
            .screen(FILTERS_SCREEN)
            .label(LABEL_SIZES)
            .payload(selectedSizes.joinToString(separator = ";") { it.title })
            .build()

        analytics.track(event = event)
    }

    /**
     * The strings are joined as given, so ["Shoes", "Bags"] gives "Shoes;Bags".
     */
    override fun trackCategories(selectedCategories: List<String>) {
        val event = AnalyticsEvent.builder(1)
            .screen(FILTERS_SCREEN)
            .label(LABEL_CATEGORIES)
            .payload(selectedCategories.joinToString(separator = ";"))
            .build()

        analytics.track(event = event)
    }

    override fun trackStyles(selectedStyles: List<String>) {
        val event = AnalyticsEvent.builder(1)
            .screen(FILTERS_SCREEN)
            .label(LABEL_STYLES)
            .payload(selectedStyles.joinToString(separator = ";"))
            .build()

        analytics.track(event = event)
    }

    override fun trackBrands(selectedBrands: List<String>) {
        val event = AnalyticsEvent.builder(1)
            .screen(FILTERS_SCREEN)
            .label(LABEL_BRANDS)
            .payload(selectedBrands.joinToString(separator = ";"))
            .build()

        analytics.track(event = event)
    }

    /**
     * Each price bound is its own event, so a range change that moves both bounds needs both
     * calls.
     */
    override fun trackMaxPrice(maxPrice: Int) {
        val event = AnalyticsEvent.builder(1)
            .screen(FILTERS_SCREEN)
            .label(LABEL_MAX_PRICE)
            .payload(maxPrice.toString())
            .build()

        analytics.track(event = event)
    }
}
