package com.obvador.app.platform.domain.interactor.prices

import com.obvador.app.platform.domain.models.Price

/**
 * Implementation of [PricingUniformityCheck].
 */
class PricingUniformityCheckImpl : PricingUniformityCheck {
    /**
     * A list without prices (forms that carry none, as a product list's do) is uniform.
     */
    override fun isUniform(pricingList: List<Price>): Boolean =
        pricingList.firstOrNull().let { firstPriceElement -> pricingList.all { it == firstPriceElement } }
}
