package com.obvador.app.platform.domain.interactor.prices

import com.obvador.app.platform.domain.models.Price

/**
 * Interactor for checking if a list of Price is uniform. A list is considered uniform if all the
 * contained Price objects are the same.
 */
interface PricingUniformityCheck {
    /**
     * Checks whether all the given [pricingList] properties have equal prices.
     *
     * @param pricingList the list of Price to check.
     *
     * @return a bool indicating whether all the given [pricingList] properties have equal prices.
     */
    fun isUniform(pricingList: List<Price>): Boolean
}
