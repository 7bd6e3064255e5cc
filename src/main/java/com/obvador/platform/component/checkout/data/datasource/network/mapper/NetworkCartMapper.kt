package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCart
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCartItem
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkPromotion
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkVoucher
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.component.checkout.domain.model.Promotion
import com.obvador.platform.component.checkout.domain.model.Voucher

/**
 * Network implementation for [Mapper] that maps a [NetworkCart] object to [Cart].
 *
 * @property cartItemListMapper the [ListMapper2] for map a list of [CartItem].
 * @property cartTotalMapper the [NetworkCartTotalMapper] for get the amount total field.
 * @property networkToDomainPromotionMapperList the [Mapper] for map a list of [Promotion].
 * @property networkToDomainVoucherMapperList the [Mapper] for map a list of [Voucher].
 * @property customDataMapper the [Mapper] for map the cart custom data object.
 */
class NetworkCartMapper(
    private val cartItemListMapper: ListMapper2<List<CartItem>, List<NetworkCartItem?>?>,
    private val cartTotalMapper: NetworkCartTotalMapper,
    private val networkToDomainPromotionMapperList: Mapper<List<Promotion>, List<NetworkPromotion>>,
    private val networkToDomainVoucherMapperList: Mapper<List<Voucher>, List<NetworkVoucher>>,
    private val customDataMapper: Mapper<Any, Map<String, Any?>>
) : Mapper<Cart, NetworkCart> {


    override fun map(origin: NetworkCart): Cart {
        // The total goes through cartTotalMapper together with the cart-level discount, so the
        // discount can shape the total amount. Item prices use the price mapper alone. A missing
        // cartId becomes empty. The item list may itself be null or hold null entries, and
        // cartItemListMapper decides how those map. Custom data stays null when absent.
        return Cart(
            cartId = origin.cartId.orEmpty(),
            cartItems = cartItemListMapper.map(origin.cartItems),
            total = cartTotalMapper.mapTotal(origin.total, origin.discount),
            promotions = networkToDomainPromotionMapperList.map(origin.promotions.orEmpty()),
            vouchers = networkToDomainVoucherMapperList.map(origin.vouchers.orEmpty()),
            customData = origin.customData?.let { customDataMapper.map(it) }
        )
    }
}
