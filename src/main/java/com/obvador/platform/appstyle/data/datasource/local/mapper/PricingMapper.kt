package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStylePricing
import com.obvador.platform.appstyle.domain.model.pricing.AppStylePricing

/**
 *
 * This class represents an interface that will map the pricing definition to a destination model
 */
interface PricingMapper {

    /**
     * This method will map the source model definition of the pricing display label to a destination model
     *
     * @param localAppStylePricing definitions
     * @param assets fonts definition map
     * @return AppStylePricing destination model
     */
    fun map(localAppStylePricing: LocalAppStylePricing, assets: LocalAppStyleAsset): AppStylePricing
}
