package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.component.checkout.domain.model.Voucher
import com.obvador.platform.view.checkout.cart.model.CartEntry

/**
 * A [Mapper] implementation that maps a [Cart] domain object into a list of [CartEntry] made of
 * its cart items followed by its vouchers.
 *
 * @param domainToUiCartItemMapper [Mapper] between [CartItem] and [CartEntry.CartItem].
 * @param vouchersSectionMapper mapper to create a list of applied vouchers.
 */
class CartItemsSectionMapper(
    private val domainToUiCartItemMapper: Mapper<CartEntry.CartItem, CartItem>,
    private val vouchersSectionMapper: Mapper<List<CartEntry>, List<Voucher>>
) : Mapper<List<CartEntry>, Cart> {

    override fun map(origin: Cart): List<CartEntry> {
        val itemsSection = origin.cartItems.map {
            domainToUiCartItemMapper.map(it)
        }

        val vouchersSection = vouchersSectionMapper.map(origin.vouchers)
        // Cart items come first, then vouchers, each in domain order. An empty cart yields only
        // what the vouchers mapper returns for an empty list.
        return itemsSection + vouchersSection
    }
}
