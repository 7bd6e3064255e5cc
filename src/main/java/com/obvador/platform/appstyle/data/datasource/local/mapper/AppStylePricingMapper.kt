/*
 * Maps the three stored price states (normal, discounted and previous) through one injected
 * PriceMapper into the domain pricing model.
 */
package com.obvador.platform.appstyle.data.datasource.local.mapper

import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyleAsset
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStylePricing
import com.obvador.platform.appstyle.domain.model.pricing.AppStylePricing

internal class AppStylePricingMapper(
    private val localToDomainAppStylePoqAppStylePriceMapper: PriceMapper,
) : PricingMapper {

    /**
     * The same asset set goes to each call, so all three states map their labels against one
     * source. Each state still picks its own decoration independently.
     */
    override fun map(localAppStylePricing: LocalAppStylePricing, assets: LocalAppStyleAsset): AppStylePricing =
        AppStylePricing(
            normal = localToDomainAppStylePoqAppStylePriceMapper.map(localAppStylePricing.normal, assets),
            discounted = localToDomainAppStylePoqAppStylePriceMapper.map(localAppStylePricing.discounted, assets),
            previous = localToDomainAppStylePoqAppStylePriceMapper.map(localAppStylePricing.previous, assets),
        )
}
