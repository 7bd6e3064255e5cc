/*
 * Converts a checkout item into an analytics order item, using the special price when one is set.
 */
package com.obvador.platform.component.webcheckout.domain.analytics.model.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrderItem
import com.obvador.platform.model.AnalyticsOrderItem

internal class AnalyticsItemMapper : Mapper<AnalyticsOrderItem, WebCheckoutOrderItem> {
    /**
     * A special price of exactly 0 counts as none: price 20 with specialPrice 0 reports 20, while
     * specialPrice 15 reports 15.
     */
    override fun map(origin: WebCheckoutOrderItem): AnalyticsOrderItem = AnalyticsOrderItem(
        id = origin.externalId,
        sku = origin.sku,
        quantity = origin.quantity,
        description = origin.title,
        price = if (origin.specialPrice == 0f) origin.price else origin.specialPrice
    )
}
