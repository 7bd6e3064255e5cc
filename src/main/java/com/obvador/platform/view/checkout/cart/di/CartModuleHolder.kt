/*
 * Declares the Koin module for the cart screen, binding its mapper, view holder factory, state
 * store and view model types to definition objects. Every binding uses factory, so each lookup
 * runs its definition again and nothing is cached. Setting createdAtStart = false means loading
 * the module builds nothing. A lookup must match both the type and the qualifier, where one is
 * given.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.checkout.cart.adapter.factory.CartListViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherItemViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherLineViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherWishlistViewHolderFactory
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.viewmodel.AppliedVoucherViewModel
import com.obvador.platform.view.checkout.cart.viewmodel.CartItemViewModel
import com.obvador.platform.view.checkout.cart.viewmodel.CartStateStoreFactory
import com.obvador.platform.view.checkout.cart.viewmodel.VoucherInputViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Cart module definition.
 */
val cartModule: Module = module(createdAtStart = false) {
    // This binding is qualified by name, so only requests that pass
    // named("cartItemToProductCardMapperName") resolve this mapper. An unqualified request for
    // this type finds no binding in this module.
    factory<Mapper<ProductCard, CartEntry.CartItem>>(named("cartItemToProductCardMapperName"), definition = CartProductCardMapperDefinition)
    factory<Mapper<CartEntry.CartItem, CartItem>>(definition = CartCheckoutMapperDefinition)
    factory<CartStateStoreFactory>(definition = CartStateDefinition)

    factory<CartListViewHolderFactory>(definition = CartItemFactoryDefinition)
    factory<VoucherLineViewHolderFactory>(definition = CartFactoryDefinition)

    factory<VoucherItemViewHolderFactory>(definition = CartAdapterDefinition)
    factory<VoucherWishlistViewHolderFactory>(definition = CartAdapterFactoryDefinition)

    factory<CartItemViewModel>(definition = CartViewModelDefinition)
    // The same definition is registered again under a string qualifier. The name is "Platform"
    // joined with no separator to the class name, giving
    // "Platformcom.obvador.platform.view.checkout.cart.viewmodel.CartItemViewModel".
    factory<CartItemViewModel>(named("Platform" + CartItemViewModel::class.java.name), definition = CartViewModelDefinition)

    factory<VoucherInputViewModel>(definition = CartStoreDefinition)

    factory<AppliedVoucherViewModel>(definition = CartVoucherViewModelDefinition)
}
