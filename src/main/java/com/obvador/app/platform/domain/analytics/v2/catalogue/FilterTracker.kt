/*
 * Declares a single filter event call, which LegacyFilterAnalytics implements.
 */
package com.obvador.app.platform.domain.analytics.v2.catalogue

import com.obvador.app.platform.domain.product.models.ProductFilter

interface FilterTracker {
    fun trackFilter(filter: ProductFilter, filterType: String)
}
