/*
 * Chooses how a product price is displayed. It builds the currency pattern from the country's
 * currency code. Clearance items and shown special prices go to the special formatter with their
 * own wrapping patterns, and all other prices go to the normal formatter. Each present call reads
 * the country configuration again.
 */
package com.obvador.app.platform.presentation.product.price.presenter

import com.obvador.app.platform.domain.product.models.ProductPrice
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.presentation.product.price.formats.PriceFormat
import javax.inject.Inject

class ProductPricePresenter @Inject constructor(
    private val priceFormat: PriceFormat,
    private val normalPricePresenter: PriceFormatter,
    private val specialPricePresenter: SpecialPriceFormatter,
    private val countryConfigRepository: CountryConfigRepository
) : PricePresenter {

    private fun getCurrencyCode() = countryConfigRepository.getCountryConfig().currencyCode

    private fun presentClearance(productPrice: ProductPrice, priceWithCurrency: String): String =
        specialPricePresenter.format(
            productPrice,
            priceWithCurrency,
            priceFormat.getSpecialClearancePriceFormat()
        )

    private fun presentNormal(productPrice: ProductPrice, priceWithCurrency: String): String =
        normalPricePresenter.format(
            productPrice,
            priceWithCurrency,
            priceFormat.getSpecialNormalPriceFormat()
        )

    private fun presentSpecial(productPrice: ProductPrice, priceWithCurrency: String): String =
        specialPricePresenter.format(
            productPrice,
            priceWithCurrency,
            priceFormat.getSpecialSpecialPriceFormat()
        )

    override fun present(productPrice: ProductPrice): String {
        // This pattern is built on every call and still holds the amount placeholder that the
        // formatter fills.
        val priceWithCurrency = priceFormat.formatPrice(getCurrencyCode())
        return when {
            // Clearance is tested first, so a clearance product that also shows a special price
            // gets the clearance pattern, not the special one.
            productPrice.isClearance -> presentClearance(productPrice, priceWithCurrency)
            productPrice.isSpecialPriceShown() -> presentSpecial(productPrice, priceWithCurrency)
            else -> presentNormal(productPrice, priceWithCurrency)
        }
    }
}
