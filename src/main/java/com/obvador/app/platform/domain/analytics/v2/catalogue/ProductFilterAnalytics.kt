/*
 * Records an applied product filter as one catalogue event with a fixed set of properties. These
 * are the selected price range, the "static" type, and one ";"-joined list each for colours,
 * categories, sizes, brands and styles. It uses the same name and screen as LegacyFilterAnalytics,
 * so the type property is what tells the two kinds of event apart.
 */
package com.obvador.app.platform.domain.analytics.v2.catalogue

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.product.models.ProductFilter
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import javax.inject.Inject

class ProductFilterAnalytics @Inject constructor(private val analytics: AnalyticsRepository) :
    ProductFilterTracker {

    override fun trackFilter(filter: ProductFilter, filterType: String) {
        // Colours and sizes are joined by their titles, so sizes S and M give "S;M"; categories,
        // brands and styles use each element's toString().
        val eventBuilder = AnalyticsEvent.builder(2)
            .name("Catalogue")
            .screen("filterProducts")
            .property("minPrice", filter.selectedMinPrice.toString())
            .property("maxPrice", filter.selectedMaxPrice.toString())
            .property("type", "static")
            .property(
                "colours",
                filter.selectedColors.joinToString(";") { it.title })
            .property(
                "categories",
                filter.selectedCategories.joinToString(";")
            )
            .property(
                "sizes",
                filter.selectedSizes.joinToString(";") { it.title })
            .property(
                "brands",
                filter.selectedBrands.joinToString(";")
            )
            .property(
                "styles",
                filter.selectedStyles.joinToString(";")
            )
        // Every call adds all eight properties; an empty selection joins to an empty string
        // instead of being left out.
        analytics.track(eventBuilder.build())
    }
}
