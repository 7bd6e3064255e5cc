/*
 * Declares the filter event call that ProductFilterAnalytics implements.
 */
package com.obvador.app.platform.domain.analytics.v2.catalogue

import com.obvador.app.platform.domain.product.models.ProductFilter

interface ProductFilterTracker {
    fun trackFilter(filter: ProductFilter, filterType: String)
}
