/*
 * Contract for turning a product id and a chosen variant into the cart tracking record used for
 * analytics.
 */
package com.obvador.platform.view.formselection.addtocart.mapper

import com.obvador.platform.component.checkout.domain.anayltics.CartTrackerDto
import com.obvador.platform.component.product.selection.domain.model.Variant

interface AnalyticsEventMapper {

    fun toAnalyticsEvent(
        productId: String,
        variant: Variant,
    ): CartTrackerDto
}
