/*
 * Loads cartModule's definitions together with this module and registers each definition of the
 * package with factory, so every lookup runs its definition again. Unqualified lookups and lookups
 * by the "Platform" name reach the same definition object, but each still gets its own instance.
 * The generic Mapper definitions are told apart only by their qualifiers, since Koin keys a
 * definition by its erased class.
 */
package com.obvador.platform.view.checkout.cart.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.component.checkout.domain.model.Voucher
import com.obvador.platform.view.checkout.cart.adapter.BaseCartItemAdapter
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherTotalViewHolderFactory
import com.obvador.platform.view.checkout.cart.mapper.CartCodeFactory
import com.obvador.platform.view.checkout.cart.mapper.CartItemListMapper
import com.obvador.platform.view.checkout.cart.mapper.CartItemMapper
import com.obvador.platform.view.checkout.cart.mapper.CartItemToWishlistMapper
import com.obvador.platform.view.checkout.cart.mapper.UpdateCartItemListMapper
import com.obvador.platform.view.checkout.cart.mapper.VoucherMapper
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.store.CartStore
import com.obvador.platform.view.checkout.cart.viewmodel.CartContentViewModel
import com.obvador.platform.view.checkout.cart.viewmodel.CartStateViewModel
import com.obvador.platform.view.checkout.cart.viewmodel.CheckoutPanelViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers the definitions of this package: each type unqualified and under "Platform" + its
 * class name, the generic mappers under the names that their lookups use.
 */
object CartViewDi {

    val module = module {
        includes(cartModule)
        factory<CartItemToWishlistMapper>(definition = CartItemsSummaryMapperDefinition)
        // The qualifier is "Platform" followed by the fully qualified class name, as in
        // "Platformcom.obvador.platform.view.checkout.cart.mapper.CartItemToWishlistMapper", so
        // renaming or moving the class changes the name.
        factory<CartItemToWishlistMapper>(
            named("Platform" + CartItemToWishlistMapper::class.java.name),
            CartItemsSummaryMapperDefinition
        )
        factory<CartCodeFactory>(definition = CartLineMapperDefinition)
        factory<CartCodeFactory>(named("Platform" + CartCodeFactory::class.java.name), CartLineMapperDefinition)
        factory<CartItemMapper>(definition = CartHeaderMapperDefinition)
        factory<CartItemMapper>(named("Platform" + CartItemMapper::class.java.name), CartHeaderMapperDefinition)
        // Each lookup of CartStore runs CartStoreImplDefinition and gets a new store with an empty
        // changes list, so screens that must see one edit have to pass a single store between
        // them.
        factory<CartStore>(definition = CartStoreImplDefinition)
        factory<CartStore>(named("Platform" + CartStore::class.java.name), CartStoreImplDefinition)
        // The adapter definition destructures a Context from its parameters, so plain and named
        // lookups alike must pass one with parametersOf, or Koin throws for the missing parameter.
        factory<BaseCartItemAdapter<Any, *>>(definition = CartItemAdapterDefinition)
        // BaseCartItemAdapter::class.java.name is the raw class name, so the type arguments play
        // no part in the qualifier.
        factory<BaseCartItemAdapter<Any, *>>(
            named("Platform" + BaseCartItemAdapter::class.java.name),
            CartItemAdapterDefinition
        )
        factory<VoucherMapper>(definition = CartAmountMapperDefinition)
        factory<VoucherMapper>(named("Platform" + VoucherMapper::class.java.name), CartAmountMapperDefinition)
        factory<CartItemListMapper>(definition = CartDetailMapperDefinition)
        factory<CartItemListMapper>(named("Platform" + CartItemListMapper::class.java.name), CartDetailMapperDefinition)
        factory<CheckoutPanelViewModel>(definition = CartPriceViewModelDefinition)
        factory<CheckoutPanelViewModel>(
            named("Platform" + CheckoutPanelViewModel::class.java.name),
            CartPriceViewModelDefinition
        )
        // The voucher total factory also takes a Context parameter, which
        // CartItemAdapterDefinition forwards to it.
        factory<VoucherTotalViewHolderFactory>(definition = VoucherTotalViewHolderFactoryDefinition)
        factory<VoucherTotalViewHolderFactory>(
            named("Platform" + VoucherTotalViewHolderFactory::class.java.name),
            VoucherTotalViewHolderFactoryDefinition
        )
        factory<UpdateCartItemListMapper>(definition = CartCouponMapperDefinition)
        factory<UpdateCartItemListMapper>(
            named("Platform" + UpdateCartItemListMapper::class.java.name),
            CartCouponMapperDefinition
        )
        // As a factory this builds a new view model on each lookup, so the root-scope fallback in
        // the voucher total definition gets one that no screen shares.
        factory<CartStateViewModel>(definition = PlatformCartViewModelDefinition)
        factory<CartStateViewModel>(
            named("Platform" + CartStateViewModel::class.java.name),
            PlatformCartViewModelDefinition
        )
        factory<CartContentViewModel>(definition = CartStateViewModelDefinition)
        factory<CartContentViewModel>(
            named("Platform" + CartContentViewModel::class.java.name),
            CartStateViewModelDefinition
        )
        // The second name puts "domainToUiCartItemListMapperName" before "Platform" and Mapper's
        // full name, giving
        // "domainToUiCartItemListMapperNamePlatformcom.obvador.app.platform.mapper.Mapper".
        factory<Mapper<List<CartEntry>, Cart>>(named("domainToUiCartItemListMapperName"), CartSectionsMapperDefinition)
        factory<Mapper<List<CartEntry>, Cart>>(
            named("domainToUiCartItemListMapperName" + "Platform" + Mapper::class.java.name),
            CartSectionsMapperDefinition
        )
        // These three have no "Platform" name in this module, so here they can be reached by their
        // plain names alone.
        factory<Mapper<CartEntry.CartItem, CartItem>>(named("domainToUiCartItemMapperName"), CartCheckoutMapperDefinition)
        factory<Mapper<List<CartEntry>, List<Voucher>>>(named("vouchersSectionMapperName"), VoucherMapperDefinition)
        factory<Mapper<CartEntry.AppliedVoucher, Voucher>>(
            named("domainToUiAppliedVoucherItemName"),
            CartItemMapperDefinition
        )
    }
}
