package com.obvador.app.platform.domain.interactor.prices

import com.obvador.app.platform.domain.models.Price

/**
 * Service for calculating the Price to show from a list of Price amounts.
 */
interface PriceCalculator {

    /**
     * It calculates the Price of a product.
     * When the [prices] list holds different amounts, a [Price.PriceDisplay] with their
     * range is returned.
     *
     * @param prices the product Price list.
     *
     * @return price object that represents the product Price.
     */
    fun calculate(prices: List<Price.Amount>): Price
}
