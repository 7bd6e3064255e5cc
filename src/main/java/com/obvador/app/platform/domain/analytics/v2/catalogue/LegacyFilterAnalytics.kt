/*
 * Records an applied product filter as one catalogue event whose properties follow the filter's
 * selected refinements, not a fixed set of keys. trackFilter starts the builder with the name, the
 * screen and the selected price range. applyFilterAttributes then adds the "dynamic" type and the
 * refinements, and only after that is the event built and tracked.
 */
package com.obvador.app.platform.domain.analytics.v2.catalogue

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.product.models.ProductFilter
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import javax.inject.Inject

class LegacyFilterAnalytics @Inject constructor(private val analytics: AnalyticsRepository) :
    FilterTracker {

    override fun trackFilter(filter: ProductFilter, filterType: String) {

        val eventBuilder = AnalyticsEvent.builder(2)
            .name("Catalogue")
            .screen("filterProducts")
            .property("minPrice", filter.selectedMinPrice.toString())
            .property("maxPrice", filter.selectedMaxPrice.toString())

        // This adds to the same builder, so it has to run before build().
        applyFilterAttributes(filter, eventBuilder)

        analytics.track(eventBuilder.build())
    }

    // Adds one property per selected refinement, its values joined by ";"
    private fun applyFilterAttributes(
        filter: ProductFilter,
        eventBuilder: AnalyticsEvent.AnalyticsEventBuilder
    ) {
        eventBuilder.property("type", "dynamic")

        // Each refinement's own label becomes the property key, so a refinement labelled Colour
        // with values Red and Blue adds Colour = "Red;Blue", and a filter with no selected
        // refinements adds no keys beyond type.
        filter.selectedRefinements.forEach { refinement ->
            eventBuilder.property(
                refinement.label,
                refinement.values.joinToString(";") { it.label }
            )
        }
    }
}
