/*
 * Reduces a network price, with optional "now" and "was" min/max bounds, to one of four domain
 * Price shapes. These are a regular amount, a special amount with a was price, a regular range
 * display and a special range display. map tests the cases in a fixed order, so earlier ones win,
 * and small predicates decide each case.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.domain.models.PriceRange
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListingPrice
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkPriceRange

internal class NetworkListingPriceMapper :
    Mapper<Price, NetworkListingPrice?> {

    override fun map(origin: NetworkListingPrice?): Price {
        // A missing price is shown as a regular price of 0.
        if (origin == null) return Price.Amount.RegularPrice(price = 0F)
        val wasMin = origin.was?.min
        val wasMax = origin.was?.max
        val nowMin = origin.now?.min
        val nowMax = origin.now?.max
        return when {
            // With no now range, priceValue falls through to 0 as well.
            origin.now == null -> Price.Amount.RegularPrice(price = origin.priceValue())
            // For example, now 10..20 with was 15..25 gives a special range display, while now
            // 10..20 with was 10..20 falls to the regular range below.
            isDiscountedRange(nowMin, nowMax, wasMin, wasMax) -> Price.PriceDisplay.SpecialPriceDisplay(
                nowPriceRange = PriceRange(minimum = nowMin!!, maximum = nowMax!!),
                wasPriceRange = PriceRange(minimum = wasMin!!, maximum = wasMax!!)
            )
            isRange(nowMin, nowMax) -> Price.PriceDisplay.RegularPriceDisplay(
                priceRange = PriceRange(minimum = nowMin!!, maximum = nowMax!!)
            )
            // Reached only when now is not a true range. For example, now min 8 with was min 10
            // gives special now 8, was 10. If was min equals now min, the was max is tried next.
            isChanged(price = wasMin, now = origin.now) -> Price.Amount.SpecialPrice(
                now = origin.priceValue(),
                was = wasMin!!
            )
            // For example, now 8..8 with was 8..12 skips the min check and gives special now 8,
            // was 12.
            isChanged(price = wasMax, now = origin.now) -> Price.Amount.SpecialPrice(
                now = origin.priceValue(),
                was = wasMax!!
            )
            else -> Price.Amount.RegularPrice(price = origin.priceValue())
        }
    }

    /**
     * Prefers the now minimum, then the now maximum, then 0.
     */
    private fun NetworkListingPrice.priceValue() = now?.min
        ?: now?.max
        ?: 0f

    /**
     * Equal bounds such as 5..5 do not count as a range and are treated as a single price.
     */
    private fun isRange(min: Float?, max: Float?) =
        min != null && max != null && min < max

    // A range that differs from the previous ("was") range
    private fun isDiscountedRange(nowMin: Float?, nowMax: Float?, wasMin: Float?, wasMax: Float?) =
        nowMin != null && nowMax != null &&
            wasMin != null && wasMax != null &&
            nowMin < nowMax &&
            (nowMin != wasMin || nowMax != wasMax)

    private fun isChanged(price: Float?, now: NetworkPriceRange) =
        price != null && price != now.min
}
