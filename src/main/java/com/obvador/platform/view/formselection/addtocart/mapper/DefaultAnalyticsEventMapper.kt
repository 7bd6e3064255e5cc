/*
 * Builds the cart tracking record from the variant's sku, name and price to pay, together with the
 * currency code of the current country configuration.
 */
package com.obvador.platform.view.formselection.addtocart.mapper

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.checkout.domain.anayltics.CartTrackerDto
import com.obvador.platform.component.product.selection.domain.model.Variant

class DefaultAnalyticsEventMapper(
    private val getCurrentCountryConfig: GetCountryConfig,
) : AnalyticsEventMapper {

    /**
     * The country config is read on every call, so the currency is the one current at mapping
     * time.
     */
    override fun toAnalyticsEvent(productId: String, variant: Variant) = CartTrackerDto(
        productId = productId,
        productClientId = variant.sku,
        productName = variant.name,
        price = variant.priceInfo.priceToPay,
        currency = getCurrentCountryConfig().currencyCode,
    )
}
