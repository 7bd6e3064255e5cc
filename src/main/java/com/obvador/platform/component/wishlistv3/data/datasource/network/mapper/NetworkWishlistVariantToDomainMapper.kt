/*
 * Builds a domain WishlistVariant from its network form. Missing strings and lists become empty
 * ones, and stock, price and custom data go to the injected mappers. The price is the one listed
 * for the country that GetCountryConfig returns when each variant is mapped.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.mapper

import com.obvador.app.platform.data.network.api.models.NetworkStock
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.selection.domain.model.Stock
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkPrice
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistVariant
import com.obvador.platform.component.wishlistv3.domain.model.WishlistVariant

class NetworkWishlistVariantToDomainMapper(
    private val getCurrentCountryConfig: GetCountryConfig,
    private val networkToDomainStockMapper: Mapper<Stock, NetworkStock?>,
    private val networkToDomainPriceMapper: Mapper<Price.Amount, NetworkPrice?>,
    private val customDataMapper: Mapper<Any?, Map<String, Any>>,
) : Mapper<WishlistVariant, NetworkWishlistVariant> {

    override fun map(origin: NetworkWishlistVariant): WishlistVariant {
        // A missing id, listingId or name becomes an empty string rather than null.
        val id = origin.id.orEmpty()
        val listingId = origin.listingId.orEmpty()
        // Only the ids of the form entries are kept, in map iteration order. Entries whose value
        // has a null id are skipped, and the map keys are dropped.
        val forms = origin.forms.orEmpty().entries.mapNotNull { it.value.id }
        val stock = networkToDomainStockMapper.map(origin.stock)
        // Only the default image set is used; without it the variant has no images.
        val images = origin.images?.default ?: emptyList()
        val name = origin.name.orEmpty()
        // Prices are looked up by the current country's code
        val price = networkToDomainPriceMapper.map(origin.prices?.get(getCurrentCountryConfig().countryCode))
        // Custom data is mapped only when present, so absent data stays null.
        val customData = origin.customData?.let { customDataMapper.map(it) }

        return WishlistVariant(id, listingId, forms, stock, images, name, price, customData)
    }
}
