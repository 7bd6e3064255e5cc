/*
 * Converts a network cart item into a domain CartItem. Each missing text field becomes an empty
 * string, a missing stock flag becomes false and a missing quantity becomes 0. The unit price and
 * the line total both go through the same injected price mapper. Promotions go through a list
 * mapper that gets an empty list when none arrive. Custom data is mapped only when present and
 * otherwise stays null.
 */
package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCartItem
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCartPrice
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkPromotion
import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.component.checkout.domain.model.Promotion

/**
 * Network implementation for [Mapper] that maps a [NetworkCartItem] object to [CartItem].
 *
 * @property cartPriceMapper the [ListMapper2] for the price and total prop.
 * @property networkToDomainPromotionMapperList the [Mapper] for the promotions prop.
 * @property customDataMapper the [Mapper] for the custom data prop.
 */
class NetworkCartItemMapper(
    private val cartPriceMapper: ListMapper2<Price.Amount, NetworkCartPrice?>,
    private val networkToDomainPromotionMapperList: Mapper<List<Promotion>, List<NetworkPromotion>>,
    private val customDataMapper: Mapper<Any, Map<String, Any?>>
) : Mapper<CartItem, NetworkCartItem> {

    /**
     * The mapper keeps no state of its own; each call reads only origin and the three injected
     * mappers, so one instance can map every item of a cart.
     */
    override fun map(origin: NetworkCartItem): CartItem {
        // Price and total are passed to cartPriceMapper even when null, so that mapper decides
        // what a missing price becomes.
        return CartItem(
            id = origin.id.orEmpty(),
            productId = origin.productId.orEmpty(),
            listingId = origin.listingId.orEmpty(),
            brand = origin.brand.orEmpty(),
            color = origin.color.orEmpty(),
            isInStock = origin.isInStock ?: false,
            title = origin.title.orEmpty(),
            thumbnailUrl = origin.thumbnailUrl.orEmpty(),
            quantity = origin.quantity ?: 0,
            variantId = origin.variantId.orEmpty(),
            variantName = origin.variantName.orEmpty(),
            price = cartPriceMapper.map(origin.price),
            total = cartPriceMapper.map(origin.total),
            promotions = networkToDomainPromotionMapperList.map(origin.promotions.orEmpty()),
            customData = origin.customData?.let { customDataMapper.map(it) }
        )
    }
}
