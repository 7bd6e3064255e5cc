package com.obvador.app.platform.domain.interactor.prices

import com.obvador.app.platform.domain.models.Price

/**
 * Implementation of [PricingUniformityCheck].
 */
class PricingUniformityCheckImpl : PricingUniformityCheck {
    /**
     * first() throws on an empty list, so at least one price is required.
     */
    override fun isUniform(pricingList: List<Price>): Boolean =
        pricingList.first().let { firstPriceElement -> pricingList.all { it == firstPriceElement } }
}
