/*
 * Adds the cart data layer's definitions to the Module it is called on, so nothing is registered
 * until a module block invokes it. Every definition except CartCountStore is a factory, so each
 * lookup runs its definition again, while both CartCountStore names share one single. Each
 * unqualified and "Platform" pair passes the same definition object, so both names build the same
 * kind of object. Koin keys definitions by erased class and qualifier, so the generic Mapper and
 * ListMapper2 registrations are told apart only by their names, and each lookup must use exactly
 * the string written here.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.checkout.data.datasource.cache.CartCacheDataSource
import com.obvador.platform.component.checkout.data.datasource.network.api.CartApi
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddVoucherRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCartPrice
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkDeleteVoucherRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkUpdateCart
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkVoucher
import com.obvador.platform.component.checkout.data.repository.CartRepositoryDelegate
import com.obvador.platform.component.checkout.domain.model.AddVoucherRequest
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import com.obvador.platform.component.checkout.domain.model.DeleteVoucherRequest
import com.obvador.platform.component.checkout.domain.model.Voucher
import com.obvador.platform.component.checkout.domain.repository.CartRepository
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.apiservice.CartApiService
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartResultMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartTotalMapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddToCartRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCart
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCartItem
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkPromotion
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkUpdateCartItem
import com.obvador.platform.component.checkout.data.repository.CartCountStore
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.component.checkout.domain.model.Promotion
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Registers the definitions of this package: each type unqualified and under "Platform" + its
 * class name, the generic mappers under the names that their lookups use.
 */
internal fun Module.CartModuleDefinitions() {
    // The unqualified definition is what a plain get() resolves. The "Platform" copy keeps the
    // platform's factory reachable under its own name even if a client replaces the unqualified
    // one.
    factory<NetworkCartTotalMapper>(definition = NetworkCartPriceMapperFactory)
    factory<NetworkCartTotalMapper>(
        named("Platform" + NetworkCartTotalMapper::class.java.name),
        NetworkCartPriceMapperFactory
    )
    factory<CartApiService>(definition = CartApiServiceFactory)
    factory<CartApiService>(named("Platform" + CartApiService::class.java.name), CartApiServiceFactory)
    // The update-cart-item list mapper and its single-item mapper share the Mapper class, so only
    // their qualifier names separate them. The same holds for the cart item list and item mappers.
    factory<Mapper<List<NetworkUpdateCartItem>, List<UpdateCartItem>>>(
        named(listDomainToNetworkUpdateCartItemMapperName),
        UpdateCartItemListMapperFactory
    )
    factory<ListMapper2<List<CartItem?>, List<NetworkCartItem?>>>(
        named(listNetworkToDomainCartItemMapperName),
        CartItemListMapperFactory
    )
    // One count for the app, so the badge follows every change to the bag.
    single<CartCountStore>(definition = CartRepositoryFactory)
    // Resolves the unqualified CartCountStore instead of running CartRepositoryFactory a second
    // time. Both names therefore hand out the same instance and one count, not two that drift
    // apart.
    single<CartCountStore>(named("Platform" + CartCountStore::class.java.name)) { get<CartCountStore>() }
    factory<NetworkCartResultMapper>(definition = networkCartMapper)
    factory<NetworkCartResultMapper>(named("Platform" + NetworkCartResultMapper::class.java.name), networkCartMapper)
    factory<Mapper<NetworkUpdateCartItem, UpdateCartItem>>(
        named(domainToNetworkUpdateCartItemMapperName),
        UpdateCartItemMapperFactory
    )
    factory<Mapper<CartItem, NetworkCartItem>>(named(networkToDomainCartItemMapperName), CartItemMapperFactory)
    // CartApi has no "Platform" copy, so only the unqualified lookup finds it.
    factory<CartApi>(definition = cartApi)
    // Both CartCacheDataSource names take the same CartLocalStorageFactory.instance definition,
    // and as factories they run it on every lookup.
    factory<CartCacheDataSource>(definition = CartLocalStorageFactory.instance)
    factory<CartCacheDataSource>(named("Platform" + CartCacheDataSource::class.java.name), CartLocalStorageFactory.instance)
    factory<CartRepositoryDelegate>(definition = cartDataRepository)
    factory<CartRepositoryDelegate>(named("Platform" + CartRepositoryDelegate::class.java.name), cartDataRepository)
    factory<CartRepository>(definition = cartRepository)
    factory<CartRepository>(named("Platform" + CartRepository::class.java.name), cartRepository)
    // The mappers from here on are registered only under names, so they resolve only through
    // get(named(...)) with the identical string. A misspelt name throws at the lookup, not when
    // the module is loaded.
    factory<Mapper<Cart, NetworkCart>>(named(networkToDomainCartMapperName), CartMapperFactory)
    factory<ListMapper2<Price.Amount, NetworkCartPrice>>(named(networkToDomainCartPriceMapperName), cartPriceMapper)
    factory<Mapper<NetworkUpdateCart, List<UpdateCartItem>>>(named(domainToNetworkUpdateCartMapperName), updateCartMapper)
    factory<Mapper<Promotion, NetworkPromotion>>(named("NetworkToDomainPromotionMapperName"), promotionMapper)
    factory<Mapper<Voucher, NetworkVoucher>>(named("NetworkToDomainVoucherMapperName"), CartVoucherMapperFactory.instance)
    factory<Mapper<List<Voucher>, List<NetworkVoucher>>>(
        named("ListNetworkToDomainVoucherMapperName"),
        VoucherListMapperFactory.instance
    )
    factory<Mapper<NetworkAddVoucherRequest, AddVoucherRequest>>(
        named("DomainToNetworkAddVoucherRequestMapperName"),
        addVoucherRequestMapper
    )
    factory<Mapper<NetworkDeleteVoucherRequest, DeleteVoucherRequest>>(
        named("DomainToNetworkDeleteVoucherRequestMapperName"),
        deleteVoucherRequestMapper
    )
    // These three serve the add-voucher call. The result mapper, the wrapper and the throwable
    // mapper all use CheckoutError as their error type, unlike the PoqError cart result mapper in
    // CartDataExtraDi.
    factory<Mapper<PoqResult<Cart, CheckoutError>, PoqResult<NetworkCart, CheckoutError>>>(
        named("NetworkToDomainAddVoucherToCartPoqResultMapperName"),
        CartResultMapperFactory
    )
    factory<PoqResultWrapper<CheckoutError>>(
        named("NetworkResultToPoqResultAddVoucherToCartMapper"),
        AddVoucherErrorMapperFactory.instance
    )
    factory<Mapper<CheckoutError, Throwable>>(
        named("NetworkThrowableToAddVoucherToCartErrorMapperName"),
        VoucherThrowableMapperFactory.instance
    )
    // The cart's and its items' custom data, which the client reads; here they read as none.
    factory<Mapper<Any?, Map<String, Any>>>(named("CartCustomMapToAnyMapperName"), EmptyAnyToMapMapperFactory)
    // Both names use the same EmptyAnyToMapMapperFactory definition. A client replaces either one
    // by registering a definition under that exact string.
    factory<Mapper<Any?, Map<String, Any>>>(named("CartItemCustomMapToAnyMapper"), EmptyAnyToMapMapperFactory)
}
