/*
 * A Koin definition that builds the bag's item adapter: it resolves five view holder factories
 * from the same scope and hands them to a CartItemAdapter in a fixed order. The result is returned
 * as a BaseCartItemAdapter with an Any item type.
 */
package com.obvador.platform.view.checkout.cart.di

import android.content.Context
import com.obvador.platform.view.checkout.cart.adapter.BaseCartItemAdapter
import com.obvador.platform.view.checkout.cart.adapter.CartItemAdapter
import com.obvador.platform.view.checkout.cart.adapter.factory.CartListViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherItemViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherLineViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherTotalViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherWishlistViewHolderFactory
import org.koin.core.definition.Definition
import org.koin.core.parameter.parametersOf

/**
 * The caller must pass a Context as the first definition parameter. Of the five factories, only
 * the voucher total factory receives that Context, as its own parameter; the others are resolved
 * without parameters.
 */
internal val CartItemAdapterDefinition:
        Definition<BaseCartItemAdapter<Any, *>> = { (context: Context) ->
    val voucherTotalViewHolderFactory =
        get<VoucherTotalViewHolderFactory>{ parametersOf(context) }
    val voucherWishlistViewHolderFactory = get<VoucherWishlistViewHolderFactory>()
    val voucherLineViewHolderFactory = get<VoucherLineViewHolderFactory>()
    val voucherItemViewHolderFactory = get<VoucherItemViewHolderFactory>()
    val cartListViewHolderFactory = get<CartListViewHolderFactory>()

    CartItemAdapter(
        voucherTotalViewHolderFactory,
        voucherWishlistViewHolderFactory,
        voucherLineViewHolderFactory,
        voucherItemViewHolderFactory,
        cartListViewHolderFactory
    ) as BaseCartItemAdapter<Any, *>
}
