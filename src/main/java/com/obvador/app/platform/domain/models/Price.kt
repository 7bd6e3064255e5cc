package com.obvador.app.platform.domain.models

/**
 * Amount subclasses always set priceToPay; PriceDisplay subclasses leave it null because they hold
 * ranges rather than one amount.
 */
sealed class Price(open val priceToPay: Float?) {

    companion object Factory

    sealed class Amount(override val priceToPay: Float): Price(priceToPay) {
        /**
         * Regular price/only price available
         */
        @Suppress("UNUSED")
        data class RegularPrice(val price: Float): Amount(priceToPay = price) {
            override fun toString(): String = "Regular(price=$price)"
        }

        /**
         * Special price/Sale price
         *
         * @property now             is a current price to pay
         * @property was             is the old price is been replaced
         * @property discount        is the difference between was and now prices
         */
        @Suppress("UNUSED")
        data class SpecialPrice(
            val now: Float,
            val was: Float,
            val discount: Float = was - now
        ): Amount(priceToPay = now) {
            /**
             * The discount defaults to was minus now (was 20, now 15 gives 5), but a caller may
             * pass any other value.
             */
            override fun toString(): String = "Special(now=$now, was=$was, discount=$discount)"
        }

        /**
         * Custom prices
         *
         * @property customPriceToPay    Floating price to pay
         * @property customPrice         Presentable price
         */
        @Suppress("UNUSED")
        class CustomPrice protected constructor(): Amount(priceToPay = 0F) {
            /**
             * The no-arg constructor can only be reached through the secondary one in this final
             * class, so this is always set before use.
             */
            @Suppress("UNUSED")
            lateinit var customPrice: Any

            @Suppress("UNUSED")
            var customPriceToPay: Float = 0F

            /**
             * The inherited priceToPay stays 0F; the amount to pay is held in customPriceToPay.
             */
            constructor(_customPriceToPay: Float, _customPrice: Any): this() {
                customPriceToPay = _customPriceToPay
                customPrice = _customPrice
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CustomPrice) return false
                // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches Float.hashCode.
                if (customPriceToPay.compareTo(other.customPriceToPay) != 0) return false
                return customPrice == other.customPrice
            }

            override fun hashCode(): Int = customPriceToPay.hashCode() * 31 + customPrice.hashCode()

            override fun toString(): String =
                "CustomPrice(customPriceToPay=$customPriceToPay, customPrice=$customPrice)"
        }
    }

    sealed class PriceDisplay: Price(priceToPay = null) {

        /**
         * Regular price/only price available
         */
        @Suppress("UNUSED")
        data class RegularPriceDisplay(val priceRange: PriceRange): PriceDisplay() {
            override fun toString(): String = "Regular(priceRange=$priceRange)"
        }

        /**
         * Special price/Sale price
         *
         * @property nowPriceRange      is a current price to pay
         * @property wasPriceRange      is the old price is been replaced
         */
        @Suppress("UNUSED")
        data class SpecialPriceDisplay(
                val nowPriceRange: PriceRange,
                val wasPriceRange: PriceRange
        ): PriceDisplay() {
            override fun toString(): String =
                "Special(nowPriceRange=$nowPriceRange, wasPriceRange=$wasPriceRange)"
        }
    }
}
